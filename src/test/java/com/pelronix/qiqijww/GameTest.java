/*
 * Checks that starting Game makes it reachable from the script through PackageInfos, and that the
 * title video plays on a surface laid over the game view and is removed when it completes.
 */
package com.pelronix.qiqijww;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.pelronix.PackageInfos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void theScriptFindsTheGameActivity() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        assertSame(game, PackageInfos.getActivity());
        // The class path is given with slashes, not dots.
        assertEquals("com/pelronix/qiqijww/Game", PackageInfos.getMainClassPath());
        assertEquals("0", PackageInfos.getAppID());
    }

    @Test
    public void theTitleVideoPlaysOverTheGameViewAndGoes() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        DataSource title = DataSource.toDataSource(game,
                Uri.parse("android.resource://com.pelronix.qiqijww/" + R.raw.title));
        // Registers the title resource with a 2000 ms duration and no preparation delay, so the
        // shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(title, new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // Captures the shadow of the MediaPlayer created next, since the test has no other handle
        // on it.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);

        ViewGroup content = game.findViewById(android.R.id.content);
        // Child 0 is the game view; child 1 is the video surface on top of it.
        SurfaceView surface = (SurfaceView) content.getChildAt(1);
        SurfaceHolder holder = surface.getHolder();
        // Robolectric creates no real surface, so the surface callbacks are fired by hand to start
        // playback.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(title, player[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());

        // Completion should detach the surface, leaving only the game view in the content.
        player[0].invokeCompletionListener();
        ShadowLooper.idleMainLooper();
        assertNull(surface.getParent());
        assertEquals(1, content.getChildCount());
    }
}
