package com.sybevex.app;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class TmpUiCheck {
    @Test
    public void t() throws Exception {
        AppHarness.reset();
        MainActivity a = AppHarness.launch(null).get();
        androidx.compose.runtime.snapshots.Snapshot.Companion.registerGlobalWriteObserver(s -> { System.out.println("WRITE " + s); return kotlin.Unit.INSTANCE; });
        Session.signIn("tok", new JSONObject("{\"id\":1,\"email\":\"a@b.c\",\"name\":\"A\"}"));
        System.out.println("S " + AppState.sessionState.getValue() + " " + AppStore.sessionState.getValue());
        AppHarness.until(() -> false, 1500);
        System.out.println("A " + AppHarness.texts(a));
    }
}
