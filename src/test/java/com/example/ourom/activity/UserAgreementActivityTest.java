package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    @Test
    public void showsTheTitleAndContentGivenAsExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAgreementActivity.class)
                .putExtra("title", "Privacy policy")
                .putExtra("content", "We keep nothing.");
        UserAgreementActivity activity = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();

        assertEquals("Privacy policy", ((TextView) activity.findViewById(com.example.ourom.R.id.tvTitle)).getText().toString());
        assertEquals("We keep nothing.", ((TextView) activity.findViewById(com.example.ourom.R.id.tvContent)).getText().toString());
    }
}
