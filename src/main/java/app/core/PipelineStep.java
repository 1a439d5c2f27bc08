/*
 * Step with fixed priority 48 whose load launches a LoadAction built on this step through the
 * stored lifecycle and returns its pending result.
 */
package app.core;

import java.util.List;

public final class PipelineStep implements Step {
  public final Lifecycle lifecycle;

  public final List entries;

  @Override
  public final int priority() {
    return 48;
  }

  @Override
  public final async.PendingResult load() {
    LoadAction task = new LoadAction(0, this);
    return this.lifecycle.launch(task);
  }

  public PipelineStep(LoadOptions paramLoadOptions, List paramList) {
    this.lifecycle = paramLoadOptions;
    this.entries = paramList;
  }
}
