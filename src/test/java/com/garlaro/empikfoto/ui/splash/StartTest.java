package com.garlaro.empikfoto.ui.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.intro.IntroActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void firstRunShowsTheIntroAndALaterRunTheMainScreen() throws Exception {
        settings().setEndpoint("http://127.0.0.1:18080/");
        assertEquals(IntroActivity.class, next(launch(SplashActivity.class)).getClass());

        Activity later = next(launch(SplashActivity.class));
        assertEquals(MainActivity.class, later.getClass());
    }
}
