package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.res.DialogLayoutIds;
import app.res.TextViewIds;
import app.update.AppState;

import java.util.HashMap;

public final class MessageDialogFragment extends DialogFragment {
   public static final MessageDialogFragment.Companion Companion = new MessageDialogFragment.Companion();
   /**
    * One instance is created when the class loads, and every getInstance call returns that same
    * object.
    */
   private static MessageDialogFragment instance = new MessageDialogFragment();
   /**
    * Keyed by view id. It is emptied in onDestroyView so views from a destroyed view tree are not handed out
    * again.
    */
   private HashMap viewCache;

   public static final MessageDialogFragment getInstance() {
      return instance;
   }

   @Override
   public void onStart() {
      super.onStart();
      AppState.Companion state = AppState.companion;
      // Fonts change only when AppState holds a typeface; otherwise the layout's own fonts stay.
      if (state.getTypeface() != null) {
         TextView textView = (TextView)this.getCachedView(TextViewIds.titleId);
         textView.setTypeface(state.getTypeface());
         textView = (TextView)this.getCachedView(TextViewIds.descriptionId);
         textView.setTypeface(state.getTypeface());
      }

      // getDialog and its window can each be null, and in either case the size is left unchanged.
      Dialog dialog = getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         }
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(DialogLayoutIds.dialogLayout, container, false);
   }

   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   // Looks a view up by id in the fragment's root view and remembers it
   public View getCachedView(int id) {
      // Returns null when getView() returns null. A null lookup result is stored, but get also returns
      // null for it, so the lookup repeats on the next call.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   public static final class Companion {
      private Companion() {
      }

      public final MessageDialogFragment getInstance() {
         return MessageDialogFragment.getInstance();
      }
   }
}
