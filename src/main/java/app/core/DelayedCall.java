/*
 * Runnable that defers a dispatch: when run, it passes the stored name and callback to
 * target.dispatch with a null third argument.
 */
package app.core;

import callbacks.Callback;

public final class DelayedCall implements Runnable {
  public final Target target;

  public final String name;

  public final Callback callback;

  @Override
  public final void run() {
    this.target.dispatch(this.name, this.callback, null);
  }

  public DelayedCall(Target paramTarget, String paramString, Callback paramCallback) {
    this.target = paramTarget;
    this.name = paramString;
    this.callback = paramCallback;
  }
}
