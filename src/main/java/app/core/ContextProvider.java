/*
 * Factory whose create reads the Context from its ContextSource and wraps it with
 * DefaultOptions.DEFAULT in a new ContextualLoader on each call.
 */
package app.core;

import android.content.Context;

public final class ContextProvider implements Factory {
  public final Provider contextSource;

  @Override
  public final Object create() {
    Context context = ((ContextSource)this.contextSource).getContext();
    LoadOptions loadOptions = DefaultOptions.DEFAULT;
    androidx.activity.m_2.y(loadOptions);
    return new ContextualLoader(context, loadOptions);
  }

  public ContextProvider(ContextSource paramContextSource) {
    this.contextSource = paramContextSource;
  }
}
