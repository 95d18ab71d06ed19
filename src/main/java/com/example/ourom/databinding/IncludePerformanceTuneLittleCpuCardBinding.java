/*
 * Wraps a card layout with a LinearLayout root, exposing four nested row bindings and a title
 * TextView. The inflate overloads build the view and hand it to bind. bind looks up each child by
 * id and binds each row through that row's own bind. It constructs the object only after every
 * lookup succeeds; the first missing child raises a NullPointerException naming its id.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class IncludePerformanceTuneLittleCpuCardBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Bound against the row's own root, so the tvValue id used inside each row resolves within
     * that row and not in a sibling.
     */
    public final IncludePerformanceTuneRowCpuCurrentLittleBinding rowCpuCurrent;

    public final IncludePerformanceTuneRowCpuGovernorBinding rowCpuGovernor;

    public final IncludePerformanceTuneRowCpuMaxLittleBinding rowCpuMax;

    public final IncludePerformanceTuneRowCpuMinLittleBinding rowCpuMin;

    public final TextView tvCpuTitle;

    private IncludePerformanceTuneLittleCpuCardBinding(LinearLayout rootView,
            IncludePerformanceTuneRowCpuCurrentLittleBinding rowCpuCurrent,
            IncludePerformanceTuneRowCpuGovernorBinding rowCpuGovernor,
            IncludePerformanceTuneRowCpuMaxLittleBinding rowCpuMax,
            IncludePerformanceTuneRowCpuMinLittleBinding rowCpuMin, TextView tvCpuTitle) {
        this.rootView = rootView;
        this.rowCpuCurrent = rowCpuCurrent;
        this.rowCpuGovernor = rowCpuGovernor;
        this.rowCpuMax = rowCpuMax;
        this.rowCpuMin = rowCpuMin;
        this.tvCpuTitle = tvCpuTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludePerformanceTuneLittleCpuCardBinding inflate(LayoutInflater inflater) {
        // With no parent the inflater has no container to build the root's layout params from, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static IncludePerformanceTuneLittleCpuCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view separately keeps the parent's layout params
        // while bind still receives the layout root itself; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.include_performance_tune_little_cpu_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludePerformanceTuneLittleCpuCardBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labelled block to the single error path below it.
        missingId: {
            id = R.id.rowCpuCurrent;
            // findChildViewById searches beneath rootView, so the root's own id is never a match.
            View rowCpuCurrent = ViewBindings.findChildViewById(rootView, id);
            if (rowCpuCurrent == null) {
                break missingId;
            }
            // The nested bind runs before the next lookup, so a row missing its tvValue throws
            // from here before later rows are checked.
            IncludePerformanceTuneRowCpuCurrentLittleBinding binding_rowCpuCurrent = IncludePerformanceTuneRowCpuCurrentLittleBinding.bind(rowCpuCurrent);

            id = R.id.rowCpuGovernor;
            View rowCpuGovernor = ViewBindings.findChildViewById(rootView, id);
            if (rowCpuGovernor == null) {
                break missingId;
            }
            IncludePerformanceTuneRowCpuGovernorBinding binding_rowCpuGovernor = IncludePerformanceTuneRowCpuGovernorBinding.bind(rowCpuGovernor);

            id = R.id.rowCpuMax;
            View rowCpuMax = ViewBindings.findChildViewById(rootView, id);
            if (rowCpuMax == null) {
                break missingId;
            }
            IncludePerformanceTuneRowCpuMaxLittleBinding binding_rowCpuMax = IncludePerformanceTuneRowCpuMaxLittleBinding.bind(rowCpuMax);

            id = R.id.rowCpuMin;
            View rowCpuMin = ViewBindings.findChildViewById(rootView, id);
            if (rowCpuMin == null) {
                break missingId;
            }
            IncludePerformanceTuneRowCpuMinLittleBinding binding_rowCpuMin = IncludePerformanceTuneRowCpuMinLittleBinding.bind(rowCpuMin);

            id = R.id.tvCpuTitle;
            TextView tvCpuTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCpuTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new IncludePerformanceTuneLittleCpuCardBinding((LinearLayout) rootView,
                    binding_rowCpuCurrent, binding_rowCpuGovernor, binding_rowCpuMax,
                    binding_rowCpuMin, tvCpuTitle);
        }
        // Example: when rowCpuMax is absent, id still holds R.id.rowCpuMax and the message ends
        // with a name of the form package:id/rowCpuMax.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
