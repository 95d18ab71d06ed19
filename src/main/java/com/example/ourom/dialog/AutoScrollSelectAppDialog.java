/*
 * Lets the user pick installed apps, whose package names are saved as a string set under
 * KEY_SELECTED_PACKAGE_NAMES. initData reads the saved set, then a worker task lists installed
 * applications as beans with only the package name and the default icon. It sorts them with
 * selected apps first and hands them to the UI thread, which stores them in allAppList and shows
 * them through filterApps. The same task then resolves real labels and icons in batches and posts
 * each batch to the UI thread, where the beans are updated and their rows queued for a redraw that
 * waits until scrolling stops. Toggling a row changes only the in-memory set until the confirm
 * button writes it back.
 */
package com.example.ourom.dialog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.bean.AppInfoBean;
import com.example.ourom.databinding.DialogAutoScrollSelectAppBinding;
import com.example.ourom.databinding.ItemAutoScrollSelectAppBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AutoScrollSelectAppDialog extends BaseDialogFragment<DialogAutoScrollSelectAppBinding, BaseViewModel> {

    /**
     * Storage key for the chosen package names; initData reads it and only the confirm button
     * writes it.
     */
    public static final String KEY_SELECTED_PACKAGE_NAMES = "auto_scroll_selected_package_names";
    /**
     * Number of parsed results gathered before one UI-thread post; for example, 40 apps give posts
     * of 16, 16 and 8 results.
     */
    private static final int INFO_UPDATE_BATCH_SIZE = 16;
    /**
     * Full unfiltered list from the last load, in display order; filterApps builds the adapter
     * list from it and findCurrentApp searches it.
     */
    private final List<AppInfoBean> allAppList = new ArrayList<>();
    private ItemAdapter itemAdapter;
    /**
     * Trimmed search text last applied by filterApps; when it is non-empty,
     * flushPendingInfoUpdates refilters instead of rebinding single rows.
     */
    private String currentKeyword = "";
    /**
     * Working selection, loaded from storage and changed by row clicks; loadApps marks beans
     * selected from it.
     */
    private final Set<String> selectedPackageNames = new HashSet<>();
    /**
     * Set when the exit animation starts so that later dismiss calls from close, back or confirm
     * do not start it again; it is never reset.
     */
    private boolean isDismissing;
    /**
     * True while the list is dragging or settling; the scroll listener sets it and onDestroyView
     * resets it.
     */
    private boolean recyclerScrolling;
    /**
     * True from the moment a flush runnable is posted until it runs, so at most one is queued.
     */
    private boolean pendingInfoFlushPosted;
    /**
     * Package names whose label and icon were applied since the last flush and whose rows may need
     * rebinding.
     */
    private final Set<String> pendingInfoUpdatePackages = new HashSet<>();


    public static AutoScrollSelectAppDialog newInstance() {
        return new AutoScrollSelectAppDialog();
    }


    @Override
    protected DialogAutoScrollSelectAppBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogAutoScrollSelectAppBinding.inflate(inflater, container, false);
    }


    @Override
    protected void initArgs(Bundle bundle, Bundle savedInstanceState) {

    }


    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }


    @Override
    protected void initView() {
        itemAdapter = new ItemAdapter();
        binding.rvApp.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        binding.rvApp.setAdapter(itemAdapter);
        // With no item animator, notifyItemChanged rebinds rows in place without a change
        // animation as labels and icons stream in.
        binding.rvApp.setItemAnimator(null);
        // Entry counterpart of the rootViewTranslationYDismiss call in dismiss.
        MethodUtils.rootViewTranslationY(binding.clDialog);
    }


    @Override
    protected void initData() {
        // Clearing first makes the stored set replace the current contents instead of merging into
        // them.
        selectedPackageNames.clear();
        selectedPackageNames.addAll(MMKVStorageUtils.getStringSet(KEY_SELECTED_PACKAGE_NAMES));
        // loadApps reads selectedPackageNames to mark beans, so the set must be filled before this
        // call.
        loadApps();
    }


    @Override
    protected void initListener() {
        binding.ivClose.setOnClickListener(v -> dismiss());

        binding.tvConfirm.setOnClickListener(v -> {
            // Stores a new HashSet copy rather than the live field, then closes with the exit
            // animation.
            MMKVStorageUtils.put(KEY_SELECTED_PACKAGE_NAMES, new HashSet<>(selectedPackageNames));
            dismiss();
        });

        binding.tvSearchHint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters with the whole current text; a null Editable counts as
                // empty.
                filterApps(s == null ? "" : s.toString());
            }
        });

        binding.rvApp.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state counts as scrolling; returning to idle releases the queued
                // row updates.
                recyclerScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                if (!recyclerScrolling) {
                    requestFlushPendingInfoUpdates();
                }
            }
        });
    }


    private void loadApps() {
        // The application context is taken on the calling thread because requireContext throws
        // once the fragment is detached, and the worker may outlive it.
        final Context context = requireContext().getApplicationContext();
        ThreadUtils.execute(() -> {
            PackageManager pm = context.getPackageManager();
            // One default drawable is shared by every initial bean and is also the fallback icon
            // in parseAppInfo.
            Drawable defaultIcon = ContextCompat.getDrawable(context, android.R.drawable.sym_def_app_icon);
            final List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            final List<AppInfoBean> preparedApps = new ArrayList<>();

            for (ApplicationInfo packageInfo : packages) {
                String packageName = packageInfo.packageName;
                boolean isSystemApp = (packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                boolean isDisabled = !packageInfo.enabled;
                // Beans start from the package name and default icon only; the real label and icon
                // arrive later through loadAllAppInfo.
                AppInfoBean appInfo = new AppInfoBean(packageName, packageName, defaultIcon, isSystemApp, isDisabled);
                appInfo.setSelected(selectedPackageNames.contains(packageName));
                preparedApps.add(appInfo);
            }

            // This is the only sort, so rows keep this order after real labels arrive; a selected
            // app stays above unselected ones.
            preparedApps.sort(this::compareAppForDisplay);

            // The list is posted before any labels are resolved so rows appear at once and fill in
            // as batches land.
            ThreadUtils.runOnUiThread(() -> {
                // The view or fragment may be gone by the time this runs; in that case the result
                // is dropped.
                if (binding == null || !isAdded()) {
                    return;
                }

                allAppList.clear();
                allAppList.addAll(preparedApps);
                // Reapplies whatever search text the user typed while loading was in progress.
                filterApps(binding.tvSearchHint.getText().toString());
            });

            // Runs on the same worker thread, after the list post has been queued.
            loadAllAppInfo(pm, defaultIcon, preparedApps);
        });
    }


    /**
     * Resolves the label and icon for each prepared bean in list order at background priority.
     * Results are buffered and posted every INFO_UPDATE_BATCH_SIZE items, plus a final partial
     * batch.
     */
    private void loadAllAppInfo(PackageManager packageManager, Drawable fallbackIcon, List<AppInfoBean> preparedApps) {
        int originalPriority = Process.getThreadPriority(Process.myTid());
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        final List<AppInfoLoadResult> buffer = new ArrayList<>(INFO_UPDATE_BATCH_SIZE);

        for (AppInfoBean appInfo : preparedApps) {
            // Beans with an empty package name get no lookup and keep their initial name and icon.
            if (TextUtils.isEmpty(appInfo.getPackageName())) {
                continue;
            }

            ParsedAppInfo parsedInfo = parseAppInfo(packageManager, appInfo.getPackageName(), fallbackIcon);
            buffer.add(new AppInfoLoadResult(appInfo.getPackageName(), parsedInfo));
            if (buffer.size() >= INFO_UPDATE_BATCH_SIZE) {
                // Posts a copy because the buffer is cleared and reused right after, while the UI
                // runnable reads the list later.
                postParsedAppInfoBatch(new ArrayList<>(buffer));
                buffer.clear();
            }
        }

        // Flushes the leftover partial batch, for example the last 8 of 40 apps.
        if (!buffer.isEmpty()) {
            postParsedAppInfoBatch(new ArrayList<>(buffer));
        }
        // The pooled thread goes back to its own priority for the next task.
        Process.setThreadPriority(originalPriority);
    }


    /**
     * Starts from the package name and fallback icon. An empty label keeps the package name, and
     * any exception, such as the package vanishing after listing, keeps whatever was set before
     * it; a label found before an icon failure is kept with the fallback icon.
     */
    private ParsedAppInfo parseAppInfo(PackageManager packageManager, String packageName, Drawable fallbackIcon) {
        String appName = packageName;
        Drawable appIcon = fallbackIcon;

        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            CharSequence label = packageManager.getApplicationLabel(applicationInfo);
            if (!TextUtils.isEmpty(label)) {
                appName = label.toString();
            }
            appIcon = packageManager.getApplicationIcon(applicationInfo);
        } catch (Exception ignored) {
        }

        return new ParsedAppInfo(appName, appIcon);
    }


    private void postParsedAppInfoBatch(List<AppInfoLoadResult> batchResults) {
        // Each batch is a separate UI post; a batch that arrives after the view is destroyed is
        // dropped.
        ThreadUtils.runOnUiThread(() -> {
            if (binding == null || !isAdded()) {
                return;
            }

            applyParsedAppInfoBatch(batchResults);
        });
    }


    /**
     * Matches results to beans in allAppList by package name. A result is skipped when no bean
     * matches or the bean is already loaded, so repeats are not queued twice. Only package names
     * that were actually applied are queued for a flush.
     */
    private void applyParsedAppInfoBatch(List<AppInfoLoadResult> batchResults) {
        if (batchResults.isEmpty()) {
            return;
        }

        List<String> updatedPackageNames = new ArrayList<>();
        for (AppInfoLoadResult result : batchResults) {
            // Linear search for each result, so a batch of 16 results makes up to 16 passes over
            // allAppList.
            AppInfoBean targetApp = findCurrentApp(result.packageName);
            if (targetApp == null || targetApp.isAppInfoLoaded()) {
                continue;
            }
            targetApp.applyAppInfo(result.parsedInfo.appName, result.parsedInfo.icon);
            updatedPackageNames.add(result.packageName);
        }

        if (!updatedPackageNames.isEmpty()) {
            pendingInfoUpdatePackages.addAll(updatedPackageNames);
            requestFlushPendingInfoUpdates();
        }
    }


    /**
     * Returns the first bean whose package name equals the given one, or null if none does; the
     * argument must be non-null because equals is called on it.
     */
    private AppInfoBean findCurrentApp(String packageName) {
        for (AppInfoBean appInfo : allAppList) {
            if (packageName.equals(appInfo.getPackageName())) {
                return appInfo;
            }
        }
        return null;
    }


    /**
     * Orders selected beans before unselected ones, then names without regard to case, with null
     * or empty names treated as "" so they sort first. For example, a selected "zeta" precedes an
     * unselected "Alpha", and among unselected apps "alpha" precedes "Beta".
     */
    private int compareAppForDisplay(AppInfoBean first, AppInfoBean second) {
        if (first.isSelected() != second.isSelected()) {
            return first.isSelected() ? -1 : 1;
        }

        String firstName = TextUtils.isEmpty(first.getAppName()) ? "" : first.getAppName();
        String secondName = TextUtils.isEmpty(second.getAppName()) ? "" : second.getAppName();

        return firstName.compareToIgnoreCase(secondName);
    }


    private void filterApps(String keyword) {
        // Returns early when called before initView has created the adapter.
        if (itemAdapter == null) {
            return;
        }

        // Substring match on the label or package name without regard to case, keeping allAppList
        // order; for example "  Cam " becomes "cam" and matches "org.sample.camera".
        currentKeyword = keyword == null ? "" : keyword.trim();
        final String lowerKeyword = currentKeyword.toLowerCase();
        if (TextUtils.isEmpty(lowerKeyword)) {
            // A blank keyword shows everything, passed as a new list rather than allAppList
            // itself.
            itemAdapter.submitList(new ArrayList<>(allAppList));
            return;
        }

        final List<AppInfoBean> filteredAppList = new ArrayList<>();
        for (AppInfoBean appInfo : allAppList) {
            String appName = appInfo.getAppName() == null ? "" : appInfo.getAppName().toLowerCase();
            String packageName = appInfo.getPackageName() == null ? "" : appInfo.getPackageName().toLowerCase();
            if (appName.contains(lowerKeyword) || packageName.contains(lowerKeyword)) {
                filteredAppList.add(appInfo);
            }
        }


        itemAdapter.submitList(filteredAppList);
    }


    private void requestFlushPendingInfoUpdates() {
        // With the view gone, the queue and the posted flag are reset so nothing waits on a view
        // that no longer exists.
        if (binding == null || !isAdded()) {
            pendingInfoUpdatePackages.clear();
            pendingInfoFlushPosted = false;
            return;
        }

        // Updates wait until scrolling stops; only one flush is posted at a time
        if (recyclerScrolling || pendingInfoFlushPosted) {
            return;
        }

        pendingInfoFlushPosted = true;
        // Posting to the RecyclerView runs the flush on a later main-loop pass, so batches applied
        // before then merge into one flush.
        binding.rvApp.post(() -> {
            pendingInfoFlushPosted = false;
            if (binding == null || !isAdded()) {
                pendingInfoUpdatePackages.clear();
                return;
            }

            // Scrolling may have started after the post; the names then stay queued until the idle
            // scroll callback asks again.
            if (!recyclerScrolling && !pendingInfoUpdatePackages.isEmpty()) {
                flushPendingInfoUpdates();
            }
        });
    }


    /**
     * An active search rebuilds the filtered list, because new labels can change which apps match.
     * Otherwise only visible rows whose package is queued are rebound, and offscreen rows show the
     * new data when they are bound later. The queue is always emptied.
     */
    private void flushPendingInfoUpdates() {
        if (binding == null || !isAdded() || itemAdapter == null) {
            pendingInfoUpdatePackages.clear();
            return;
        }

        if (!TextUtils.isEmpty(currentKeyword)) {
            pendingInfoUpdatePackages.clear();
            filterApps(currentKeyword);
            return;
        }

        RecyclerView.LayoutManager layoutManager = binding.rvApp.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            pendingInfoUpdatePackages.clear();
            // If the layout manager is not linear, there are no visible positions to read, so
            // every row is rebound.
            itemAdapter.notifyDataSetChanged();
            return;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
        // No visible rows, for example an empty list or none laid out yet: the queue is dropped
        // and rows bind current bean data when they appear.
        if (firstVisible < 0 || lastVisible < firstVisible) {
            pendingInfoUpdatePackages.clear();
            return;
        }

        List<AppInfoBean> currentList = itemAdapter.getItems();
        // Also bounded by list size, since visible positions can exceed a list that was just
        // replaced. For example, with rows 3 to 9 visible and queued packages at rows 4 and 7,
        // only those two rows are rebound.
        for (int i = firstVisible; i <= lastVisible && i < currentList.size(); i++) {
            AppInfoBean appInfo = currentList.get(i);
            if (appInfo == null) {
                continue;
            }

            if (pendingInfoUpdatePackages.contains(appInfo.getPackageName())) {
                itemAdapter.notifyItemChanged(i);
            }
        }

        pendingInfoUpdatePackages.clear();
    }


    @Override
    public void onDestroyView() {
        // Resets the queue and flags so a later view starts with no queued updates and no flush
        // marked as posted.
        pendingInfoUpdatePackages.clear();
        pendingInfoFlushPosted = false;
        recyclerScrolling = false;
        super.onDestroyView();
    }


    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }

        // The listener is installed once the dialog exists. Only key-up triggers dismiss, so one
        // press calls it once, and routing through the overridden dismiss plays the exit
        // animation.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
                return true;
            }

            return false;
        });
    }


    @Override
    public void dismiss() {
        if (isDismissing) {
            return;
        }

        if (binding == null) {
            super.dismiss();
            return;
        }

        isDismissing = true;
        MethodUtils.rootViewTranslationYDismiss(binding.clDialog, () -> {
            super.dismiss();
        });
    }

    /**
     * Inner class because row clicks write the dialog's selectedPackageNames.
     */
    class ItemAdapter extends BaseViewBindingAdapter<AppInfoBean, BaseViewBindHolder<ItemAutoScrollSelectAppBinding>> {
        @Override
        protected BaseViewBindHolder<ItemAutoScrollSelectAppBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new BaseViewBindHolder<>(ItemAutoScrollSelectAppBinding.inflate(LayoutInflater.from(context), parent, false));
        }


        @Override
        protected void onBindViewHolder(BaseViewBindHolder<ItemAutoScrollSelectAppBinding> baseViewBindHolder, int position, AppInfoBean appInfoBean) {
            if (appInfoBean == null) {
                return;
            }

            ItemAutoScrollSelectAppBinding viewBind = baseViewBindHolder.getViewBind();
            Drawable icon = appInfoBean.getIcon();
            if (icon != null) {
                Drawable.ConstantState constantState = icon.getConstantState();
                // Each row gets its own drawable from the constant state, mutated so that changes
                // to one row's drawable do not reach others sharing it, such as the common default
                // icon.
                viewBind.ivAppIcon.setImageDrawable(constantState != null ? constantState.newDrawable().mutate() : icon);
            } else {
                viewBind.ivAppIcon.setImageDrawable(null);
            }
            viewBind.tvAppName.setText(appInfoBean.getAppName());
            viewBind.tvPackageName.setText(appInfoBean.getPackageName());
            viewBind.ivSelect.setImageResource(appInfoBean.isSelected() ? R.drawable.ic_check_circle_filled : R.drawable.ic_unselect);
            viewBind.clRoot.setBackgroundResource(appInfoBean.isSelected() ? com.base.common.R.drawable.base_common_bg_radius_f5f8ff_6dp : com.base.common.R.drawable.base_common_bg_radius_white_night2_6dp_shadow);
            // Disabled apps get grey label and package text.
            viewBind.tvAppName.setTextColor(ContextCompat.getColor(viewBind.getRoot().getContext(), appInfoBean.isDisableFlg() ? com.base.common.R.color.base_common_gray_tint : com.base.common.R.color.base_common_black_night));
            viewBind.tvPackageName.setTextColor(ContextCompat.getColor(viewBind.getRoot().getContext(), appInfoBean.isDisableFlg() ? com.base.common.R.color.base_common_gray_tint : com.base.common.R.color.base_common_gray));
            // Updates both the set and the bean, then rebinds only this row at its current adapter
            // position, skipping the rebind when the row has no position. The list is not
            // re-sorted.
            viewBind.clRoot.setOnClickListener(v -> {
                boolean selectedState = !appInfoBean.isSelected();
                if (selectedState) {
                    selectedPackageNames.add(appInfoBean.getPackageName());
                } else {
                    selectedPackageNames.remove(appInfoBean.getPackageName());
                }
                appInfoBean.setSelected(selectedState);
                int adapterPosition = baseViewBindHolder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(adapterPosition);
                }
            });
        }
    }

    /**
     * Immutable pair of a package name and its parsed result, handed from the worker thread to the
     * UI thread.
     */
    private static final class AppInfoLoadResult {
        private final String packageName;
        private final ParsedAppInfo parsedInfo;

        private AppInfoLoadResult(String packageName, ParsedAppInfo parsedInfo) {
            this.packageName = packageName;
            this.parsedInfo = parsedInfo;
        }
    }

    /**
     * Label and icon produced by parseAppInfo; the name is never null because it starts as the
     * package name.
     */
    private static final class ParsedAppInfo {
        private final String appName;
        private final Drawable icon;

        private ParsedAppInfo(String appName, Drawable icon) {
            this.appName = appName;
            this.icon = icon;
        }
    }
}
