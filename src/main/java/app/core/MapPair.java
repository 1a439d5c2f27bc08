/*
 * Holds two maps side by side in final fields byKey and byName.
 */
package app.core;

import java.util.Map;

public final class MapPair {
  public final Map byKey;

  public final Map byName;

  public MapPair(Map paramMap1, Map paramMap2) {
    this.byKey = paramMap1;
    this.byName = paramMap2;
  }
}
