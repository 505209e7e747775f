/*
 * Clickable text span that draws in a fixed color with an underline and does nothing when clicked.
 */
package com.netease.bimdesk.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ColoredLinkSpan extends ClickableSpan
{
  private Context context;

  public ColoredLinkSpan(Context context)
  {
    this.context = context;
  }

  @Override
  public void updateDrawState(TextPaint ds)
  {
    // Super runs first so that the color and underline settings below win.
    super.updateDrawState(ds);
    ds.setColor(-8552571);
    ds.setUnderlineText(true);
  }

  @Override
  public void onClick(View widget)
  {
  }
}
