package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * Binding for fragment_menu, rooted at a NestedScrollView. Nine tool tiles, each a container with
 * its title (tvExportPartition is the title of the expand tile, set by MenuFragment), and the
 * QQ-group row.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clMenuAbout;

  @NonNull
  public final ConstraintLayout clMenuApps;

  @NonNull
  public final ConstraintLayout clMenuBackup;

  @NonNull
  public final ConstraintLayout clMenuDownload;

  @NonNull
  public final ConstraintLayout clMenuExpand;

  @NonNull
  public final ConstraintLayout clMenuExtra;

  @NonNull
  public final ConstraintLayout clMenuImg;

  @NonNull
  public final ConstraintLayout clMenuKnowledge;

  @NonNull
  public final ConstraintLayout clMenuMultiSystem;

  @NonNull
  public final LinearLayout llQqGroup;

  @NonNull
  public final TextView tvExportPartition;

  @NonNull
  public final TextView tvMenuAboutTitle;

  @NonNull
  public final TextView tvMenuAppsTitle;

  @NonNull
  public final TextView tvMenuBackupTitle;

  @NonNull
  public final TextView tvMenuDownloadTitle;

  @NonNull
  public final TextView tvMenuExtraTitle;

  @NonNull
  public final TextView tvMenuImgTitle;

  @NonNull
  public final TextView tvMenuKnowledgeTitle;

  @NonNull
  public final TextView tvMenuMultiSystemTitle;

  @NonNull
  public final TextView tvQqGroup;

  private FragmentMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clMenuAbout,
      @NonNull ConstraintLayout clMenuApps,
      @NonNull ConstraintLayout clMenuBackup,
      @NonNull ConstraintLayout clMenuDownload,
      @NonNull ConstraintLayout clMenuExpand,
      @NonNull ConstraintLayout clMenuExtra,
      @NonNull ConstraintLayout clMenuImg,
      @NonNull ConstraintLayout clMenuKnowledge,
      @NonNull ConstraintLayout clMenuMultiSystem,
      @NonNull LinearLayout llQqGroup,
      @NonNull TextView tvExportPartition,
      @NonNull TextView tvMenuAboutTitle,
      @NonNull TextView tvMenuAppsTitle,
      @NonNull TextView tvMenuBackupTitle,
      @NonNull TextView tvMenuDownloadTitle,
      @NonNull TextView tvMenuExtraTitle,
      @NonNull TextView tvMenuImgTitle,
      @NonNull TextView tvMenuKnowledgeTitle,
      @NonNull TextView tvMenuMultiSystemTitle,
      @NonNull TextView tvQqGroup) {
    this.rootView = rootView;
    this.clMenuAbout = clMenuAbout;
    this.clMenuApps = clMenuApps;
    this.clMenuBackup = clMenuBackup;
    this.clMenuDownload = clMenuDownload;
    this.clMenuExpand = clMenuExpand;
    this.clMenuExtra = clMenuExtra;
    this.clMenuImg = clMenuImg;
    this.clMenuKnowledge = clMenuKnowledge;
    this.clMenuMultiSystem = clMenuMultiSystem;
    this.llQqGroup = llQqGroup;
    this.tvExportPartition = tvExportPartition;
    this.tvMenuAboutTitle = tvMenuAboutTitle;
    this.tvMenuAppsTitle = tvMenuAppsTitle;
    this.tvMenuBackupTitle = tvMenuBackupTitle;
    this.tvMenuDownloadTitle = tvMenuDownloadTitle;
    this.tvMenuExtraTitle = tvMenuExtraTitle;
    this.tvMenuImgTitle = tvMenuImgTitle;
    this.tvMenuKnowledgeTitle = tvMenuKnowledgeTitle;
    this.tvMenuMultiSystemTitle = tvMenuMultiSystemTitle;
    this.tvQqGroup = tvQqGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clMenuAbout;
      ConstraintLayout clMenuAbout = ViewBindings.findChildViewById(rootView, id);
      if (clMenuAbout == null) {
        break missingId;
      }

      id = R.id.clMenuApps;
      ConstraintLayout clMenuApps = ViewBindings.findChildViewById(rootView, id);
      if (clMenuApps == null) {
        break missingId;
      }

      id = R.id.clMenuBackup;
      ConstraintLayout clMenuBackup = ViewBindings.findChildViewById(rootView, id);
      if (clMenuBackup == null) {
        break missingId;
      }

      id = R.id.clMenuDownload;
      ConstraintLayout clMenuDownload = ViewBindings.findChildViewById(rootView, id);
      if (clMenuDownload == null) {
        break missingId;
      }

      id = R.id.clMenuExpand;
      ConstraintLayout clMenuExpand = ViewBindings.findChildViewById(rootView, id);
      if (clMenuExpand == null) {
        break missingId;
      }

      id = R.id.clMenuExtra;
      ConstraintLayout clMenuExtra = ViewBindings.findChildViewById(rootView, id);
      if (clMenuExtra == null) {
        break missingId;
      }

      id = R.id.clMenuImg;
      ConstraintLayout clMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (clMenuImg == null) {
        break missingId;
      }

      id = R.id.clMenuKnowledge;
      ConstraintLayout clMenuKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (clMenuKnowledge == null) {
        break missingId;
      }

      id = R.id.clMenuMultiSystem;
      ConstraintLayout clMenuMultiSystem = ViewBindings.findChildViewById(rootView, id);
      if (clMenuMultiSystem == null) {
        break missingId;
      }

      id = R.id.llQqGroup;
      LinearLayout llQqGroup = ViewBindings.findChildViewById(rootView, id);
      if (llQqGroup == null) {
        break missingId;
      }

      id = R.id.tvExportPartition;
      TextView tvExportPartition = ViewBindings.findChildViewById(rootView, id);
      if (tvExportPartition == null) {
        break missingId;
      }

      id = R.id.tvMenuAboutTitle;
      TextView tvMenuAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuAboutTitle == null) {
        break missingId;
      }

      id = R.id.tvMenuAppsTitle;
      TextView tvMenuAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuAppsTitle == null) {
        break missingId;
      }

      id = R.id.tvMenuBackupTitle;
      TextView tvMenuBackupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBackupTitle == null) {
        break missingId;
      }

      id = R.id.tvMenuDownloadTitle;
      TextView tvMenuDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuDownloadTitle == null) {
        break missingId;
      }

      id = R.id.tvMenuExtraTitle;
      TextView tvMenuExtraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuExtraTitle == null) {
        break missingId;
      }

      id = R.id.tvMenuImgTitle;
      TextView tvMenuImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuImgTitle == null) {
        break missingId;
      }

      id = R.id.tvMenuKnowledgeTitle;
      TextView tvMenuKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuKnowledgeTitle == null) {
        break missingId;
      }

      id = R.id.tvMenuMultiSystemTitle;
      TextView tvMenuMultiSystemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMultiSystemTitle == null) {
        break missingId;
      }

      id = R.id.tvQqGroup;
      TextView tvQqGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvQqGroup == null) {
        break missingId;
      }

      return new FragmentMenuBinding((NestedScrollView) rootView, clMenuAbout, clMenuApps, clMenuBackup, clMenuDownload, clMenuExpand, clMenuExtra, clMenuImg, clMenuKnowledge, clMenuMultiSystem, llQqGroup, tvExportPartition, tvMenuAboutTitle, tvMenuAppsTitle, tvMenuBackupTitle, tvMenuDownloadTitle, tvMenuExtraTitle, tvMenuImgTitle, tvMenuKnowledgeTitle, tvMenuMultiSystemTitle, tvQqGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
