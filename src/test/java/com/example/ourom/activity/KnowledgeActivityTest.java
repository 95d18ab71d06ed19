package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.adapter.KnowledgeArticleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeActivityTest {

    @Test
    public void searchFiltersArticlesAndTapOpensSummary() {
        KnowledgeActivity activity = Robolectric.buildActivity(KnowledgeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvArticles);
        KnowledgeArticleAdapter adapter = (KnowledgeArticleAdapter) list.getAdapter();
        assertEquals(6, adapter.getItemCount());

        ((EditText) activity.findViewById(R.id.etSearch)).setText("Verified");
        TestUtil.settle();
        assertEquals(1, adapter.getItemCount());
        assertEquals(activity.getString(R.string.knowledge_article_2_title), adapter.getItem(0).getTitle());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestUtil.waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        TestUtil.waitFor(() -> dialog.getView() != null);
        assertEquals(activity.getString(R.string.show38),
                ((TextView) dialog.getView().findViewById(R.id.tvContent)).getText().toString());

        // Confirming opens the article's address: the hidden one decodes to its method's name.
        dialog.getView().findViewById(R.id.tvConfirm).performClick();
        TestUtil.settle();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("getShell32", browser.getDataString());
    }

    @Test
    public void joinOpensCommunityAddress() {
        KnowledgeActivity activity = Robolectric.buildActivity(KnowledgeActivity.class).setup().get();
        activity.findViewById(R.id.tvCtaJoin).performClick();
        assertEquals("getShell26", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptySearchRestoresAllArticles() {
        KnowledgeActivity activity = Robolectric.buildActivity(KnowledgeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvArticles);
        EditText search = activity.findViewById(R.id.etSearch);
        search.setText("no such article");
        TestUtil.settle();
        assertEquals(0, list.getAdapter().getItemCount());
        search.setText("   ");
        TestUtil.settle();
        assertEquals(6, list.getAdapter().getItemCount());
    }
}
