/*
 * Draws the section index column on top of a FastScrollRecyclerView's items. While a section is
 * touched, it also dims the whole list and draws the selected key large in the middle. Geometry
 * and state are read again on every pass from the view's public fields. It therefore works only on
 * a FastScrollRecyclerView whose setupLayout has already filled sections.
 */
package com.netease.bimdesk.ui.view.widget.indexer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

import com.netease.bimdesk.R;

public class SectionIndexDecoration extends RecyclerView.ItemDecoration {

		private Context context;

		public SectionIndexDecoration(Context context) {
			this.context = context;
		}

		@Override
		public void onDrawOver(Canvas c, RecyclerView rv, RecyclerView.State state) {
			super.onDrawOver(c, rv, state);

			// Attaching this to any other RecyclerView makes this cast throw.
			FastScrollRecyclerView fastScrollRecyclerView = (FastScrollRecyclerView) rv;
			float indexTextSize = fastScrollRecyclerView.indexTextSize;
			float barLeft = fastScrollRecyclerView.barLeft;
			float itemHeight = fastScrollRecyclerView.itemHeight;
			float barTop = fastScrollRecyclerView.barTop;
			String[] sections = fastScrollRecyclerView.sections;
			String selectedSection = fastScrollRecyclerView.selectedSection;
			boolean touching = fastScrollRecyclerView.touching;

			// The overlay needs a non-null, non-empty selection and touching. After the hide
			// handler clears touching, the next pass draws only the bar.
			if (selectedSection != null & touching) {
				if (!selectedSection.equals("")) {
					Paint overlayPaint = new Paint();
					overlayPaint.setColor(Color.BLACK);
					overlayPaint.setAlpha(100);

					// Black at alpha 100 of 255 over the whole view.
					c.drawRect(0, 0, rv.getWidth(), rv.getHeight(), overlayPaint);

					float overlayTextSize = context.getResources().getDimension(R.dimen.fast_scroll_overlay_text_size);

					Paint overlayTextPaint = new Paint();
					overlayTextPaint.setColor(Color.WHITE);
					overlayTextPaint.setTextSize(overlayTextSize);
					overlayTextPaint.setAntiAlias(true);
					overlayTextPaint.setFakeBoldText(true);
					overlayTextPaint.setStyle(Paint.Style.FILL);

					// x is centred by subtracting the text size as if that were the glyph width. y
					// moves the baseline by half of (descent + ascent), which is negative, so the
					// text's middle sits at the canvas centre.
					int xPos = (c.getWidth() - (int) overlayTextSize) / 2;
					int yPos = (int) ((c.getHeight() / 2) - ((overlayTextPaint.descent() + overlayTextPaint.ascent()) / 2));

					c.drawText(selectedSection.toUpperCase(), xPos, yPos, overlayTextPaint);
				}
			}

			Paint indexPaint = new Paint();
			indexPaint.setAntiAlias(true);
			indexPaint.setStyle(Paint.Style.FILL);

			// Each key's baseline is the top padding plus barTop plus (i + 1) * itemHeight, which
			// is the bottom of its cell. Example: i 0, barTop 432, itemHeight 36 and no padding
			// give 468.
			for (int i = 0; i < sections.length; i++) {
				if (selectedSection != null & touching) {
					if (!selectedSection.equals("")) {
						// The selected key is drawn white and bold, with a full-size bullet just
						// left of barLeft and a third of a cell lower. The continue skips the grey
						// draw for that key.
						if (selectedSection != null
								&& sections[i].toUpperCase().equals(selectedSection.toUpperCase())) {
							indexPaint.setColor(Color.WHITE);
							indexPaint.setAlpha(255);
							indexPaint.setFakeBoldText(true);
							indexPaint.setTextSize(indexTextSize / 2);

							String text = sections[i].toUpperCase();
							c.drawText(text, barLeft + indexPaint.getTextSize() / 2, rv.getPaddingTop() + barTop + ((i + 1) * itemHeight), indexPaint);

							indexPaint.setTextSize(indexTextSize);
							String chooseText = "•";
							float chooseTextLeft = barLeft - (indexPaint.getTextSize() / 3);
							float chooseTextTop = rv.getPaddingTop() + barTop + ((i + 1) * itemHeight) + (itemHeight / 3);
							c.drawText(chooseText, chooseTextLeft, chooseTextTop, indexPaint);
							continue;
						}
					}
				}

				// The Paint is shared with the selected branch, so every property that branch
				// changes is reset here for each plain key.
				indexPaint.setColor(0xFFCCCCCC);
				indexPaint.setAlpha(200);
				indexPaint.setFakeBoldText(false);
				indexPaint.setTextSize(indexTextSize / 2); // Sections text size
				c.drawText(sections[i].toUpperCase(), barLeft + indexPaint.getTextSize() / 2, rv.getPaddingTop() + barTop + ((i + 1) * itemHeight), indexPaint);

			}
		}
}
