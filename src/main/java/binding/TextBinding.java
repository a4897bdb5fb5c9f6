/*
 * Binds the three text views of the text layout. inflate builds the tree from
 * ResourceIds.textLayout and passes the root to bind. bind finds the title, subtitle and hint by
 * ID in that order, requires the root to be a ConstraintLayout, and throws an exception naming the
 * first missing child.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.R;
import app.resources.ResourceIds;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {
@NonNull
public final ConstraintLayout root;
@NonNull
public final AppCompatTextView titleText;
@NonNull
public final AppCompatTextView subtitleText;
@NonNull
public final AppCompatTextView hintText;
public TextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView hintText) {
this.root =root; this.titleText =titleText; this.subtitleText =subtitleText; this.hintText =hintText; }
@Override @NonNull public ConstraintLayout getRoot() { return root; }
@NonNull
public static TextBinding inflate(@NonNull LayoutInflater inflater){ return inflate(inflater, null, false); }
/**
 * The view is inflated unattached and added afterwards, so passing attachToParent as true with a
 * null parent fails at addView.
 */
@NonNull
public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){ View root=inflater.inflate(ResourceIds.textLayout,parent,false); if(attachToParent) parent.addView(root); return bind(root); }
@NonNull
public static TextBinding bind(@NonNull View rootView){ int id=R.id.titleText;
AppCompatTextView titleText=(AppCompatTextView)ViewBindings.findChildViewById(rootView,id);
if(titleText!=null){ id=R.id.subtitleText;
AppCompatTextView subtitleText=(AppCompatTextView)ViewBindings.findChildViewById(rootView,id);
if(subtitleText!=null){ id=R.id.hintText;
AppCompatTextView hintText=(AppCompatTextView)ViewBindings.findChildViewById(rootView,id);
if(hintText!=null){
// The cast of rootView throws ClassCastException if the layout root is not a ConstraintLayout.
return new TextBinding((ConstraintLayout)rootView,titleText,subtitleText,hintText); }
}
}
throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
}
