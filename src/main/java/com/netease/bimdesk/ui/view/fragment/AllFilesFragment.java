/*
 * Builds AllFilesFragment instances for the approval file list and leaves the list behaviour to
 * ApprovalFileListFragment. The static Companion's newInstance puts project, process and resource
 * identifiers, a title and a request type into the arguments Bundle. The class's only own state is
 * a view cache that onDestroyView empties.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.os.Bundle;

import com.netease.bimdesk.ui.view.activity.ApprovalFileListActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AllFilesFragment extends ApprovalFileListFragment {
   /**
    * Stays null until something fills it, and the clear method below checks for that case.
    */
   private HashMap _$_findViewCache;

   public static final AllFilesFragment.AllFilesFragmentCompanion Companion = new AllFilesFragment.AllFilesFragmentCompanion(null);


   public void _$_clearFindViewByIdCache() {
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }


   /**
    * Clears the cache after the parent's teardown, so no later lookup hands back a view from the
    * destroyed hierarchy.
    */
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   public static final class AllFilesFragmentCompanion {

      private AllFilesFragmentCompanion() {}

      /**
       * prjId and prsId must be non-null, or Intrinsics throws before a fragment is created;
       * prsTitle and resId may be null and are stored as null. The keys come from
       * ApprovalFileListActivity.Companion, so whatever reads these arguments must use those same
       * keys.
       */
      public final AllFilesFragment newInstance(String prjId, String prsId, String prsTitle, String resId, int requestType) {
         Intrinsics.checkParameterIsNotNull(prjId, "prjId");
         Intrinsics.checkParameterIsNotNull(prsId, "prsId");
         AllFilesFragment fragment = new AllFilesFragment();
         Bundle argument = new Bundle();
         argument.putString(ApprovalFileListActivity.Companion.getPrjIdKey(), prjId);
         argument.putString(ApprovalFileListActivity.Companion.getPrsIdKey(), prsId);
         argument.putString(ApprovalFileListActivity.Companion.getPrsTitleKey(), prsTitle);
         argument.putString(ApprovalFileListActivity.Companion.getResIdKey(), resId);
         argument.putInt(ApprovalFileListActivity.Companion.getRequestTypeKey(), requestType);
         fragment.setArguments(argument);
         return fragment;
      }

      public AllFilesFragmentCompanion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
