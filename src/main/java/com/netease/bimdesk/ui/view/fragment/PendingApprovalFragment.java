/*
 * Creates PendingApprovalFragment instances for the approval file list, while
 * ApprovalFileListFragment supplies the list behaviour. The static Companion's newInstance stores
 * project, process and resource identifiers, a title and a request type in the arguments Bundle
 * before returning the fragment. Apart from that, the class only keeps a view cache, which
 * onDestroyView empties.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.os.Bundle;

import com.netease.bimdesk.ui.view.activity.ApprovalFileListActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PendingApprovalFragment extends ApprovalFileListFragment {
   /**
    * Null until something fills it, which is why the clear method checks it first.
    */
   private HashMap _$_findViewCache;

   public static final PendingApprovalFragment.PendingApprovalFragmentCompanion Companion = new PendingApprovalFragment.PendingApprovalFragmentCompanion(null);


   public void _$_clearFindViewByIdCache() {
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }


   /**
    * Empties the cache once the parent has torn down the view, so no stale view reference survives
    * into a recreated view.
    */
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   public static final class PendingApprovalFragmentCompanion {

      private PendingApprovalFragmentCompanion() {}

      /**
       * prjId and prsId are checked with Intrinsics, which throws on null before the fragment
       * exists; prsTitle and resId may be null. Any reader of these arguments must use the same
       * ApprovalFileListActivity.Companion keys.
       */
      public final PendingApprovalFragment newInstance(String prjId, String prsId, String prsTitle, String resId, int requestType) {
         Intrinsics.checkParameterIsNotNull(prjId, "prjId");
         Intrinsics.checkParameterIsNotNull(prsId, "prsId");
         PendingApprovalFragment fragment = new PendingApprovalFragment();
         Bundle argument = new Bundle();
         argument.putString(ApprovalFileListActivity.Companion.getPrjIdKey(), prjId);
         argument.putString(ApprovalFileListActivity.Companion.getPrsIdKey(), prsId);
         argument.putString(ApprovalFileListActivity.Companion.getPrsTitleKey(), prsTitle);
         argument.putString(ApprovalFileListActivity.Companion.getResIdKey(), resId);
         argument.putInt(ApprovalFileListActivity.Companion.getRequestTypeKey(), requestType);
         fragment.setArguments(argument);
         return fragment;
      }

      /**
       * Ignores the marker argument; Companion is built through this constructor with null.
       */
      public PendingApprovalFragmentCompanion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
