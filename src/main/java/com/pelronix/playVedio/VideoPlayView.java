/*
 * Plays the bundled raw video full-screen over an activity's existing content. The constructor
 * adds a full-size SurfaceView and registers a holder callback, and that callback's surfaceCreated
 * starts PlayVideo. PlayVideo asks the music service to pause, discards any earlier player, and
 * builds a new MediaPlayer on the raw resource URI, which it prepares asynchronously. The prepared
 * listener then starts playback, and the completion listener removes the surface and releases the
 * player on the UI thread. The mediaPlayer field is shared by PlayVideo and both listeners.
 */
package com.pelronix.playVedio;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelronix.qiqijww.R;

import java.io.IOException;

/**
 * Plays the bundled raw video on a full-screen surface added to the given activity.
 */
public class VideoPlayView
{
    private Activity 		container;
	private SurfaceView 	surfaceView;
	private SurfaceHolder 	surfaceHolder;
	private MediaPlayer     mediaPlayer;
	
	public VideoPlayView(Activity container)
	{
		this.container = container;
		
		surfaceView = new SurfaceView(container);
		surfaceHolder = surfaceView.getHolder();  
        // Push-buffer type is what MediaPlayer output needed on old Android releases; newer
        // releases set the type automatically and ignore this call.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		FrameLayout.LayoutParams lyParams = new FrameLayout.LayoutParams(  
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		// addContentView keeps the activity's current views and layers the surface on top of them,
		// matching the parent in both directions.
		container.addContentView(surfaceView, lyParams);
		
		// Playback waits for surfaceCreated because setDisplay needs a holder whose surface
		// already exists.
		init();
	}
	
	private void init()
	{
		surfaceHolder.addCallback(new SurfaceHolder.Callback()  
        {
            @Override
            public void surfaceDestroyed(SurfaceHolder holder)
            {
            }
            @Override
            public void surfaceCreated(SurfaceHolder holder)
            {  
                PlayVideo();
            }
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
            {  
            }  
        });
	}
    
	public void PlayVideo()
    {
        try
        {
        	// Broadcasts a pause command to the stock music service so its audio does not play
        	// over the video's sound.
        	Intent i = new Intent("com.android.music.musicservicecommand"); 
        	i.putExtra("command", "pause"); 
        	container.sendBroadcast(i); 
        	
        	// If PlayVideo runs again, for example on a second surfaceCreated, the earlier player
        	// is reset and released before a new one is made.
        	if (mediaPlayer != null)
    		{
    			mediaPlayer.reset(); 
    			mediaPlayer.release();
    			mediaPlayer = null;
    		}

    		try
    		{
    			mediaPlayer = new MediaPlayer();
				mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {         
				    @Override
				    public void onPrepared(MediaPlayer mp) { 
				        //handle the state when the video is already prepared.
				    	mediaPlayer.start();
				    }
				});

				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {                                
				    @Override
				    public void onCompletion(MediaPlayer mp) {
				    	container.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								((ViewGroup)surfaceView.getParent()).removeView(surfaceView); 
								
					        	if (mediaPlayer != null)
					    		{
					    			mediaPlayer.release();
					    			mediaPlayer = null;
					    		}
							}
				    	});
				    }                            
				});

    			String videoUrl = "android.resource://" + container.getPackageName()  + "/";

    			mediaPlayer.setDataSource(container, Uri.parse(videoUrl + R.raw.title));
    			mediaPlayer.setDisplay(surfaceHolder);
    			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    			mediaPlayer.setScreenOnWhilePlaying(true);
    			// prepareAsync returns at once; playback begins only when onPrepared calls start.
    			mediaPlayer.prepareAsync();

    		}
    		catch (IOException e)
    		{
    		}
    		catch (IllegalArgumentException e)
    		{
			}
        }
        catch(Exception e)
        {
        }
    }
}
