package com.evsatec.livelocationtracker.activity_live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evsatec.livelocationtracker.R;

/**
 * The launcher screen, also opened by the tracker screen's Back. Its one button opens
 * Live_TrckerMobileActivity and finishes this screen, so screens don't pile up on the back stack.
 */
public class Live_Start_Activity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_start);
        findViewById(R.id.start_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(Live_Start_Activity.this, Live_TrckerMobileActivity.class));
        finish();
    }
}
