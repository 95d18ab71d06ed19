/*
 * Shows a fixed list of six knowledge articles built from string resources, filters them by title
 * as the user types, and opens an article's link in a browser after a confirmation dialog.
 * buildArticleList fills allArticles once in initView, and the adapter is only ever given new
 * lists made from it. When an article is tapped, its title, content and adapter position go into
 * ConfirmDialog. The position comes back through the ConfirmDialog_result fragment result and is
 * looked up again in the adapter's current list.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseActivity;
import com.base.common.base.BaseViewModel;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;
import com.example.ourom.adapter.KnowledgeArticleAdapter;
import com.example.ourom.bean.KnowledgeArticleBean;
import com.example.ourom.databinding.ActivityKnowledgeBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 知识/帮助页面
 */
public class KnowledgeActivity extends BaseActivity<ActivityKnowledgeBinding, BaseViewModel> {

    /**
     * Master list, built once in initView; the search filter always reads from it, so clearing the
     * keyword brings back every article.
     */
    private List<KnowledgeArticleBean> allArticles;
    private KnowledgeArticleAdapter adapter;

    @Override
    protected ActivityKnowledgeBinding getBinding() {
        return ActivityKnowledgeBinding.inflate(getLayoutInflater());
    }


    @Override
    protected BaseViewModel initViewModel() {
        // No view model is created for this screen; all of its data comes from buildArticleList.
        return null;
    }

    @Override
    protected void initView() {
        // 静态写死文章列表
        allArticles = buildArticleList();

        adapter = new KnowledgeArticleAdapter();
        binding.rvArticles.setLayoutManager(new LinearLayoutManager(this));
        binding.rvArticles.setAdapter(adapter);
        // A new list is submitted so that the adapter's list is a separate object from
        // allArticles, which the filter still needs whole.
        adapter.submitList(new ArrayList<>(allArticles));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // 返回
        binding.ivBack.setOnClickListener(v -> finish());

        // 精选攻略（占位）
        binding.clFeatured.setOnClickListener(v -> {});

        // CTA（占位）
        binding.clCta.setOnClickListener(v -> {});

        // 搜索框：点击获焦；输入过滤
        binding.clSearch.setOnClickListener(v -> binding.etSearch.requestFocus());
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so that spaces alone count as empty and show the full list; for example
                // "  " becomes "".
                String keyword = s.toString().trim();
                List<KnowledgeArticleBean> filtered = new ArrayList<>();
                for (KnowledgeArticleBean a : allArticles) {
                    // Matching is a case-sensitive substring test on the title only; tags and
                    // content are not searched. With an empty keyword every article passes.
                    if (TextUtils.isEmpty(keyword) || a.getTitle().contains(keyword)) {
                        filtered.add(a);
                    }
                }
                // From here on, adapter positions refer to this filtered list, and that is the
                // list the click and dialog handlers index into.
                adapter.submitList(filtered);
            }
        });


        // Opens a browser at the string decoded from the Base64 value returned by
        // NativeMethodUtils.getShell26.
        binding.tvCtaJoin.setOnClickListener(v -> MethodUtils.openBrowser(mContext, MethodUtils.decodeBase64(NativeMethodUtils.getShell26())));

        // 列表点击：弹出确认框
        adapter.setOnItemClickListener((a, view, position) -> {

            // The position refers to the list currently shown, which may be filtered; a null item
            // is ignored.
            KnowledgeArticleBean bean = adapter.getItem(position);
            if (bean == null) {
                return;
            }

            // The URL is stored in savedState under clickUrl, but the result handler below finds
            // the article again by position instead of reading this key.
            savedState.putString("clickUrl", bean.getUrl());
            // The position travels with the dialog and returns in its result bundle, which is how
            // the confirm handler knows which article was chosen.
            ConfirmDialog.newInstance(bean.getTitle(), bean.getContent(), position, Gravity.START)
                    .show(getSupportFragmentManager());
        });

        // 弹窗回调：确认后在浏览器打开文章
        getSupportFragmentManager().setFragmentResultListener("ConfirmDialog_result", this, (key, bundle) -> {
            // Only a confirmed dialog opens anything; cancelling leaves the screen as it is.
            if (bundle.getBoolean("confirmed")) {

                // If the bundle has no position, 1 is used, which is the second item of the
                // current list.
                int position = bundle.getInt("position", 1);
                KnowledgeArticleBean bean = adapter.getItem(position);
                // Articles with an empty URL, such as the fourth one built below, are never
                // opened.
                if(bean != null && !TextUtils.isEmpty(bean.getUrl())){
                    MethodUtils.openBrowser(mContext, bean.getUrl());
                }

            }
        });
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {

    }


    /**
     * Each article is built from a title, two tag strings, an icon, a URL decoded from a
     * NativeMethodUtils value, and a content string. Items are added in display order.
     */
    private List<KnowledgeArticleBean> buildArticleList() {
        List<KnowledgeArticleBean> list = new ArrayList<>();
        list.add(new KnowledgeArticleBean(getString(R.string.knowledge_article_1_title),
                Arrays.asList(getString(R.string.knowledge_tag_security), getString(R.string.knowledge_tag_encryption)),
                R.drawable.ic_lock,
                MethodUtils.decodeBase64(NativeMethodUtils.getShell31()),
                getResources().getString(R.string.show37)));
        list.add(new KnowledgeArticleBean(getString(R.string.knowledge_article_2_title),
                Arrays.asList(getString(R.string.knowledge_tag_security), getString(R.string.knowledge_tag_verify)),
                R.drawable.ic_shield_check,
                MethodUtils.decodeBase64(NativeMethodUtils.getShell32()),
                getResources().getString(R.string.show38)));
        list.add(new KnowledgeArticleBean(getString(R.string.knowledge_article_3_title),
                Arrays.asList(getString(R.string.knowledge_tag_security), getString(R.string.knowledge_tag_verify)),
                R.drawable.ic_shield_half,
                MethodUtils.decodeBase64(NativeMethodUtils.getShell33()),
                getResources().getString(R.string.show39)));
        // This article has an empty URL, so confirming it in the dialog opens nothing.
        list.add(new KnowledgeArticleBean(getString(R.string.knowledge_article_4_title),
                Arrays.asList(getString(R.string.knowledge_tag_tools), getString(R.string.knowledge_tag_system)),
                R.drawable.ic_menu_download,
                "",
                getResources().getString(R.string.show40)));
        list.add(new KnowledgeArticleBean(getString(R.string.knowledge_article_5_title),
                Arrays.asList(getString(R.string.knowledge_tag_system), getString(R.string.knowledge_tag_advanced)),
                R.drawable.ic_lock_open,
                MethodUtils.decodeBase64(NativeMethodUtils.getShell34()),
                getString(R.string.show41)));
        list.add(new KnowledgeArticleBean(getString(R.string.knowledge_article_6_title),
                Arrays.asList(getString(R.string.knowledge_tag_arch), getString(R.string.knowledge_tag_advanced)),
                R.drawable.ic_menu_multi_system,
                MethodUtils.decodeBase64(NativeMethodUtils.getShell35()),
                getResources().getString(R.string.show42)));
        return list;
    }

}
