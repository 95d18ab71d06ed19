/*
 * Holds typed references to seven views of the item_knowledge_article layout, rooted in a
 * ConstraintLayout: an arrow and an icon image, two LinearLayout groups, a title and two tag
 * labels. inflate builds the tree and passes it to bind, which requires every child in turn before
 * the private constructor fills the final fields. The first missing child stops binding with an
 * exception naming its id.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemKnowledgeArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArticleIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvArticleTitle;

  /**
   * Both tag labels are required views; bind fails if either id is absent from the layout.
   */
  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  private ItemKnowledgeArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArticleIcon,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTags,
      @NonNull TextView tvArticleTitle, @NonNull TextView tvTag1, @NonNull TextView tvTag2) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivArticleIcon = ivArticleIcon;
    this.llContent = llContent;
    this.llTags = llTags;
    this.tvArticleTitle = tvArticleTitle;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching happens below, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_knowledge_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is ivArrow, ivArticleIcon, llContent, llTags, tvArticleTitle, tvTag1, tvTag2. If all
    // are present except tvTag1, the block breaks with id equal to tvTag1, tvTag2 is never
    // searched, and the message names tvTag1.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArticleIcon;
      ImageView ivArticleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleIcon == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llTags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tvArticleTitle;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ItemKnowledgeArticleBinding((ConstraintLayout) rootView, ivArrow, ivArticleIcon,
          llContent, llTags, tvArticleTitle, tvTag1, tvTag2);
    }
    // The numeric id left from the failed step is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
