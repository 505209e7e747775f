/*
 * Turns the RecyclerView into a list with a vertical index bar of section keys near its right
 * edge, and scrolls to the section under the finger. The first onDraw that finds an adapter calls
 * setupLayout, which sorts the keys of the adapter's position map and works out the bar's size and
 * place in pixels. onTouchEvent maps the touch y to one section, sets selectedSection and
 * touching, and scrolls to that section's adapter position. The public fields are the state a
 * decoration reads to draw the bar and overlay. After the finger lifts, a delayed handler message
 * clears touching.
 */
package com.netease.bimdesk.ui.view.widget.indexer;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public class FastScrollRecyclerView extends RecyclerView {

		/**
		 * Sorted section keys, one per bar cell; stays null until setupLayout has run with an
		 * adapter attached.
		 */
		public String[] sections;
		public String selectedSection;
		public boolean touching = false;
		public float barTop;
		public float barLeft;
		public float itemHeight;
		public float indexTextSize;
		/**
		 * Both dp sizes are static, so a change affects every instance whose layout is computed
		 * afterwards.
		 */
		public static int indexTextSizeDp = 25;
		public static int itemHeightDp = 18;
		/**
		 * Stays false while there is no adapter, so each onDraw retries setupLayout. Once true,
		 * the layout is never recomputed, even if the keys or the view size change.
		 */
		private boolean initialized = false;
		private Handler hideHandler;
		private Context context;

		public FastScrollRecyclerView(Context context) {
			super(context);
			this.context = context;
		}

		public FastScrollRecyclerView(Context context, AttributeSet attrs) {
			super(context, attrs);
			this.context = context;
		}

		public FastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			this.context = context;
		}

		@Override
		public void onDraw(Canvas canvas) {
			if (!initialized) {
				setupLayout();
			}
			super.onDraw(canvas);
		}

		/**
		 * The adapter must implement IndexedAdapter, or the cast below throws ClassCastException.
		 * Keys are sorted in natural String order.
		 */
		public void setupLayout() {
			if (getAdapter() == null) {
				return;
			}

			Set<String> sectionIndex = ((IndexedAdapter) getAdapter()).getPositionMap().keySet();
			ArrayList<String> sectionList = new ArrayList<>(sectionIndex);
			Collections.sort(sectionList);
			sections = new String[sectionList.size()];
			int i = 0;
			for (String index: sectionList) {
				sections[i] = index;
				i++;
			}

			// Example: at density 2, indexTextSize is 50 px and itemHeight is 36 px.
			indexTextSize = indexTextSizeDp * (context.getResources().getDisplayMetrics().density);
			itemHeight = itemHeightDp * (context.getResources().getDisplayMetrics().density);

			// Example: width 1080, no right padding and indexTextSize 50 give a bar left edge of
			// 1080 - 60 = 1020.
			barLeft = (float) (getWidth() - getPaddingRight() ) - (float) ((indexTextSize) * 1.2);
			// Centres the bar vertically. Example: height 1800 with 26 cells of 36 px (936) gives
			// barTop 432.
			barTop = (float) ((getHeight() - (itemHeight *sections.length)) / 2.0);

			initialized = true;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {

			float posX = event.getX();
			float posY = event.getY();

			int positionIndex = 0;

			switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					// A release anywhere schedules touching to be cleared 100 ms later, whether or
					// not the finger was on the bar.
					hideHandler = new HideOverlayHandler();
					hideHandler.sendEmptyMessageDelayed(0, 100);
					// The hit area reaches one indexTextSize left of barLeft. A release outside it
					// goes to RecyclerView, so normal scrolling still ends there.
					if (posX < barLeft - indexTextSize || posY < barTop ||
							posY > (barTop + itemHeight * sections.length)) {
						return super.onTouchEvent(event);
					}
					break;

				case MotionEvent.ACTION_DOWN:
					if (posX < barLeft - indexTextSize || posY < barTop ||
							posY > (barTop + itemHeight * sections.length)) {
						return super.onTouchEvent(event);
					}

					// Example: y 500, barTop 432 and itemHeight 36 give floor(68 / 36) = 1, the
					// second section. The index is then clamped to the array.
					positionIndex = (int) Math.floor((posY - barTop)/itemHeight);
					if (positionIndex < 0) positionIndex = 0;
					if (positionIndex >= sections.length) positionIndex = sections.length - 1;
					selectedSection = sections[positionIndex];
					touching = true;

					// The key is upper-cased before the lookup. A map key stored in another case
					// is not found, and the list scrolls to position 0.
					positionIndex = ((IndexedAdapter) getAdapter()).getPositionMap().
						containsKey(selectedSection.toUpperCase()) ? ((IndexedAdapter) getAdapter()).getPositionMap().get(selectedSection.toUpperCase()) : 0;

					scrollToPosition(positionIndex);
					invalidate();
					return true;

				case MotionEvent.ACTION_MOVE:
					// Once a drag has started on the bar, moves outside it still drive the index,
					// clamped to the first or last section.
					if (!touching && (posX < barLeft - indexTextSize || posY < barTop ||
							posY > (barTop + itemHeight * sections.length))) {
						return super.onTouchEvent(event);
					}

					positionIndex = (int) Math.floor((posY - barTop)/itemHeight);
					if (positionIndex < 0) positionIndex= 0;
					if (positionIndex >= sections.length) positionIndex = sections.length - 1;
					selectedSection = sections[positionIndex];
					touching = true;

					positionIndex = ((IndexedAdapter) getAdapter()).getPositionMap().
						containsKey(selectedSection.toUpperCase()) ? ((IndexedAdapter) getAdapter()).getPositionMap().get(selectedSection.toUpperCase()) : 0;

					scrollToPosition(positionIndex);
					invalidate();
					return true;
			}
			// Other actions, such as cancel, are consumed and not passed to RecyclerView.
			return true;
		}

		/**
		 * Created inside onTouchEvent, so it runs on that thread's looper. It redraws so the
		 * decoration drops the overlay.
		 */
		private class HideOverlayHandler extends Handler {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				touching = false;
				invalidate();
			}
		}
}
