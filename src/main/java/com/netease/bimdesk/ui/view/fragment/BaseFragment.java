/*
 * Base for fragments hosted by LoginActivity, adding keyboard helpers, auto-advance from the
 * user-name field and a resend countdown. onCreateView captures the host, the input method service
 * and any stored account, so the keyboard helpers work only after it has run. onPause, onDestroy
 * and downward vertical scrolls hide the keyboard.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Selection;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.ui.view.activity.LoginActivity;
import com.netease.bimdesk.ui.view.contract.BaseView;
import com.netease.bimdesk.ui.view.fragment.base.AppFragment;

import java.util.Timer;
import java.util.TimerTask;

public class BaseFragment extends AppFragment implements BaseView {
   /**
    * True only from onCreateView finding a stored account until the next user-name text change,
    * which resets it.
    */
   protected Boolean prefilled = Boolean.valueOf(false);
   protected String currentAccount = "";
   /**
    * Cast from getActivity in onCreateView, so the host must be a LoginActivity or that cast
    * throws; it is set to null in onDestroy.
    */
   protected LoginActivity loginActivity;
   private InputMethodManager inputMethodManager;


   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.loginActivity = (LoginActivity)this.getActivity();
      this.inputMethodManager = (InputMethodManager)this.getActivity().getSystemService("input_method");
      // When StringUtils.isEmpty reports the account empty, prefilled and currentAccount keep
      // their initial false and empty values.
      if(!StringUtils.isEmpty((CharSequence)this.loginActivity.getCurrentAccount())) {
         this.prefilled = Boolean.valueOf(true);
         this.currentAccount = this.loginActivity.getCurrentAccount();
      }

      return super.onCreateView(inflater, container, savedInstanceState);
   }

   public void showKeyboard(View editText) {
      if(editText != null) {
         this.inputMethodManager.showSoftInput(editText, 1);
      }
   }

   public void hideKeyboard() {
      // Takes the window token from whichever view has focus; with no focused view, nothing is
      // hidden.
      View v = this.getActivity().getCurrentFocus();
      if(v != null) {
         this.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
      }

   }

   // Moves focus to the next field once 11 characters are typed, except right after a prefilled account.
   protected void onTextChanged(View view, String currentText, TextView editText) {
      if(view.getId() == R.id.edt_user_name) {
         // With prefilled false, typing the 11th character moves focus to editText with its cursor
         // at the end. With prefilled true, the first change does not jump but resets the flag, so
         // the next change of 11 or more characters does.
         if(currentText.length() >= 11 && !this.prefilled.booleanValue()) {
            editText.requestFocus();
            // editText must hold Editable text, as an EditText does, or this cast throws.
            Editable etext = (Editable)editText.getText();
            Selection.setSelection(etext, etext.length());
         }

         if(this.prefilled.booleanValue()) {
            this.prefilled = Boolean.valueOf(false);
         }
      }

   }

   // Hides the send button and shows a 60 second resend countdown until it is available again.
   protected void startCountdown(final TextView sendButton, final TextView countdownView) {
      sendButton.setVisibility(4);
      countdownView.setVisibility(0);
      final Timer timer = new Timer();
      TimerTask task1 = new TimerTask() {
         private int secondsLeft = 60;

         public void run() {
            // Decremented before display, so the first tick, 1 ms after scheduling, shows 59, and
            // the tick at about 59001 ms reaches 0.
            this.secondsLeft--;
            // The task runs on the Timer's own thread, so views are changed only through
            // runOnUiThread. A null activity means the fragment is detached, and the countdown stops.
            final FragmentActivity activity = BaseFragment.this.getActivity();
            if(activity == null) {
               timer.cancel();
            }
            if(activity != null) {
               if(this.secondsLeft == 0) {
                  activity.runOnUiThread(new Runnable() {
                     public void run() {
                        sendButton.setVisibility(0);
                        countdownView.setVisibility(4);
                     }
                  });
                  // Cancelling stops later ticks, but the text update below still runs for this
                  // tick and shows 0.
                  timer.cancel();
               }

               activity.runOnUiThread(new Runnable() {
                  public void run() {
                     countdownView.setText("重发(" + secondsLeft + ")");
                  }
               });
            }
         }
      };
      timer.scheduleAtFixedRate(task1, 1L, 1000L);
   }

   /**
    * Goes through super because this class's own showToast override does nothing.
    */
   public void showError(String errorMessage) {
      super.showToast(errorMessage);
   }

   public void onDestroy() {
      super.onDestroy();
      this.hideKeyboard();
      this.loginActivity = null;
   }

   public void onPause() {
      super.onPause();
      this.hideKeyboard();
   }

   /**
    * These BaseView callbacks do nothing here, so a subclass that needs them must override them.
    */
   @Override
   public void showToast(String message) {}

   @Override
   public void showLoading() {}

   @Override
   public void hideLoading() {}

   @Override
   public void showEmptyView() {}

   @Override
   public void hideEmptyView() {}

   public class FragmentGestureListener extends GestureDetector.SimpleOnGestureListener {
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
         // Example: distanceX 3, distanceY -40, e1 y 100, e2 y 180 is mostly vertical and moves
         // down, so the keyboard is hidden; both branches return the parent's result.
         if(Math.abs(distanceY) > Math.abs(distanceX)) {
            if(e2.getY() > e1.getY()) {
               BaseFragment.this.hideKeyboard();
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
         } else {
            return super.onScroll(e1, e2, distanceX, distanceY);
         }
      }
   }
}
