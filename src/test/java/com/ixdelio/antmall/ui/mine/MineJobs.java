package com.ixdelio.antmall.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixdelio.antmall.ui.mine.ChooseAddressActivity;

import static com.ixdelio.antmall.ui.mine.MineScreens.*;

/** Helpers of the tests of the mine tab's second part: typing, the region picker. */
final class MineJobs {
    private MineJobs() {
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** In the region picker the last tap started: chooses the regions in turn and hands the result back to the caller. */
    static void pickRegion(Activity caller, String... regions) throws Exception {
        Intent choose = nextStarted();
        ChooseAddressActivity picker = MineScreens.<ChooseAddressActivity>open(choose).get();
        for (String region : regions) {
            waitForText(picker, region);
            clickText(picker, region);
        }
        returnResult(caller, choose, picker);
    }
}
