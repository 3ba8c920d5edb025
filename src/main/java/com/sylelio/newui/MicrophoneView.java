/*
 * Implements hold-to-record voice messages. Pressing the record button starts a MediaRecorder that
 * writes an AAC/MPEG-4 file into the app's files directory and starts three single-thread
 * schedulers: one sizes a level indicator from the microphone amplitude, one advances a progress
 * wheel, and one counts down the seconds left. Lifting the finger stops recording and, if at least
 * one second has elapsed, loads the file into the SolmeRoWorkflow and passes it to the messaging
 * interface to send. A cancelled gesture or reaching the time limit goes through release(), which
 * stops everything without sending. The recorder and the counters are shared between the UI thread
 * and the scheduler threads.
 */
package com.sylelio.newui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmero.views.ProgressWheel;
import com.sylelio.R;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.SolmeRoWorkflow;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

public class MicrophoneView extends RelativeLayout implements View.OnTouchListener, View.OnClickListener {

	/**
	 * Passed to setMaxDuration and used as the countdown bound; MAX_RECORDING_SECONDS is the
	 * countdown's starting text, so the two must describe the same limit (30000 ms is 30 s).
	 */
	private static int MAX_DURATION_MS = 30000;
	private static int MAX_RECORDING_SECONDS = 30;
	
    /**
     * Periods in milliseconds: about 25 amplitude samples and about 12 progress ticks per second,
     * so a full 30 s recording advances the wheel by roughly 361 steps.
     */
    private static int AMPLIFICATION_SAMPLE_INTERVAL = 40;
	private static int RADIALPROGRESS_SAMPLE_INTERVAL = 83;
    
    private SolmeRoWorkflow flow = null;
    private MessageViewInterface messagingInterface = null;
    private MediaRecorder recorder = null;
    private Context context = null;
    private View innerShape = null;
    
    private ScheduledExecutorService amplificationScheduler = null;
    private ScheduledExecutorService progressScheduler = null;
    private ScheduledExecutorService countdownScheduler = null;
    
    private String filePath = null;
    private int currentProgress = 0;
    private int msElapsed = 0;
    /**
     * Running average of amplitude samples, read and written only inside the UI-thread runnable in
     * setVUColor.
     */
    private int smoothedDecible = 0;
    
    private ProgressWheel progressWheel = null;
    
    public MicrophoneView(Context context, SolmeRoWorkflow flow, MessageViewInterface messagingInterface) {
        super(context);
        this.context = context;
        this.flow = flow;
        this.messagingInterface = messagingInterface;
        View.inflate(getContext(), R.layout.microphone_view, this);
        Button recordButton = (Button)findViewById(R.id.microphone_record_button);
        innerShape = findViewById(R.id.inner_shape);
        progressWheel = (ProgressWheel)findViewById(R.id.pw_spinner);
        progressWheel.setBarColor(Color.parseColor("#BB413E"));
        
        recordButton.setOnTouchListener(this);
        
    }
    
    /**
     * Called from the amplification thread and posted to the UI thread. Each sample is averaged
     * with the previous value using integer division, e.g. previous 20 and new 40 give 30. Below
     * 10 the shape is hidden; otherwise it becomes a square 1.7 times the value, so 30 gives 51 by
     * 51. A null sample is ignored.
     */
    public void setVUColor(Integer decibles) {
    	if (decibles != null) {
    		
    		((Activity)context).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					
					smoothedDecible += decibles;
					smoothedDecible /= 2;
					
					if (smoothedDecible < 10) {
						innerShape.setVisibility(INVISIBLE);
					} else {
						innerShape.setVisibility(VISIBLE);
		
						LayoutParams params = 
								(LayoutParams)innerShape.getLayoutParams();
						
				        params.height = (int)(smoothedDecible * 1.7);
				        params.width = (int)(smoothedDecible * 1.7);
				        innerShape.setLayoutParams(params);
					}
				}
    		});
        }
    }
    
    /**
     * Shares this object's monitor with the stop block in onTouch, so the countdown thread and the
     * UI thread cannot stop and release the same recorder at once. A failed stop is only logged
     * and release still runs. The schedulers are shut down only when a recorder exists.
     */
    public synchronized void release() {
    	if (recorder != null) {
    		try {
    			recorder.stop();
    		} catch (RuntimeException e) {
    			TTLog.v("Error performing a stop in audio recording view");
    		}
	    	if (amplificationScheduler != null) {
	    		amplificationScheduler.shutdown();
	    		amplificationScheduler = null;
	    	}
	    	if (progressScheduler != null) { 
	    		progressScheduler.shutdown();
	    		progressScheduler = null;
	    		
	    	}
	    	if (countdownScheduler != null) {
	    		countdownScheduler.shutdown();
	    		countdownScheduler = null;	    		
	    		
	    	}
	    	recorder.release();
	    	recorder = null;
    	}
    }
    
    /**
     * Null before the first recording; afterwards it keeps pointing at the same file, which each
     * new recording overwrites.
     */
    public String getAudioPath() {
    	if (filePath != null) {
    		return filePath;
    	} else {
    		return null;
    	}
    }
    
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		Button recordButton = (Button)findViewById(R.id.microphone_record_button);
		if (v.getId() == recordButton.getId()) {
			
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
				//Start recording. Immediately after pressing down on the button
				
				try {
					// Resets the counters so every press starts a fresh countdown and a fresh
					// wheel.
					progressWheel.setProgress(0);
					currentProgress = 0;
					msElapsed = 0;
					TextView secondsRemainingText = (TextView)findViewById(R.id.seconds_elapsed_text);
					secondsRemainingText.setText(Integer.toString(MAX_RECORDING_SECONDS));
					
					recorder = new MediaRecorder();
					 
					// MediaRecorder requires this order: source, then format, then encoder, then
					// output file, then prepare, then start.
					recorder.setMaxDuration(MAX_DURATION_MS);
					recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
					recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
					recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
					 
					recorder.setAudioSamplingRate(44100);
					recorder.setAudioEncodingBitRate(96000);
					 
					filePath = context.getFilesDir().getPath().toString()+"/"+"recordedaudio."+"m4a";
					
					recorder.setOutputFile(filePath);
					recorder.prepare();
					recorder.start();
					
			   		// Created only after start succeeds, so the failure handlers below have no
			   		// schedulers to shut down.
			   		amplificationScheduler = Executors.newScheduledThreadPool(1);
	               	progressScheduler = Executors.newScheduledThreadPool(1);
	               	countdownScheduler = Executors.newScheduledThreadPool(1);
	               
	               	amplificationScheduler.scheduleAtFixedRate(new Runnable() {
	                    public void run() {
	                    	// Each tick builds a new task that reads the recorder field as it is
	                    	// at that moment.
	                    	new AmplificationTask(recorder).run();
	                    }
	                }, 0, AMPLIFICATION_SAMPLE_INTERVAL, TimeUnit.MILLISECONDS);
	               	
	               	progressScheduler.scheduleAtFixedRate(new Runnable() {
	                    public void run() {
	                    	new RadialProgressTask().run();
	                    }
	                }, 0, RADIALPROGRESS_SAMPLE_INTERVAL, TimeUnit.MILLISECONDS);
	               	
	               	// The initial delay of 1000 ms makes the first decrement happen after one full
	               	// second, not at once.
	               	countdownScheduler.scheduleAtFixedRate(new Runnable() {
	                    public void run() {
	                    	new CountdownTimerTask().run();
	                    }
	                }, 1000, 1000, TimeUnit.MILLISECONDS);
					
		        	TextView view = (TextView)findViewById(R.id.seconds_elapsed_text);
		        	
				} catch (IllegalStateException e) {
				 	Log.e("TAG", "Illegal state exception while recording audio");
				 	recorder.release();
				 	recorder = null;
				 	Toast.makeText(context, "Could not start audio recording", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
				 	Log.e("TAG", "IO exception while recording audio");
				 	recorder.release();
				 	recorder = null;
				 	Toast.makeText(context, "Could not start audio recording", Toast.LENGTH_SHORT).show();
				}
			}
			
			if(event.getAction() == MotionEvent.ACTION_CANCEL) {
				// Gesture taken away from the button: stop recording without sending.
				release();
			}
			
			if(event.getAction() == MotionEvent.ACTION_UP) {
				//Stop recording. Immediately after letting go of the record button
				
				try {
					
					// Stops new ticks from being scheduled before the recorder is stopped;
					// shutdown does not interrupt a task that is already running.
					if (amplificationScheduler != null) {
						amplificationScheduler.shutdown();
						amplificationScheduler = null;
					}

					if (progressScheduler != null) {
						progressScheduler.shutdown();
						progressScheduler = null;
					}

					if (countdownScheduler != null) {
						countdownScheduler.shutdown();
						countdownScheduler = null;
					}

					// The finally block releases the recorder even when stop throws. The exception
					// then reaches the outer catch, so nothing is sent.
					synchronized (this) {
						if (recorder != null) {
							try {
								recorder.stop();
							} finally {
								recorder.release();
								recorder = null;
							}
						}
					}
					
					// msElapsed only grows on whole-second countdown ticks. A 0.8 s press leaves
					// it at 0 and shows the toast; a 2.5 s press gives 2000 and the message is
					// sent.
					if (msElapsed > 999) {
				        if (filePath != null) {
				        	
				        	try {
				        		File  newAudioFile = new File(filePath);
						        byte[] bytesFromFile = FileUtils.readFileToByteArray(newAudioFile);
						        
						        // The MIME type, the data with a fresh id from the UUID manager,
						        // and the command are all set on the flow before it is handed to
						        // the messaging interface.
						        flow.setAttachmentMimeType("audio/m4a");
						        flow.setAttachmentData(bytesFromFile, 
						        		NetworkFactory.getInstance().getUuidManager().next(),
						        		getContext());
								flow.setFlowCommand("SEND_MESSAGE");
								messagingInterface.sendAttachmentMessage(flow);
				        	} catch (IOException e) {
				        		TTLog.v("There was an error saving or sending an audio attatchment");
				        	}
				        }
					} else {
						Toast.makeText(context, "An audio recording must be at least a second long", Toast.LENGTH_SHORT).show();
						progressWheel.setProgress(0);
					}
					     
				} catch (RuntimeException e) {
					TTLog.v("Error performing a start or stop in audio recording view");
				}
		        
			}
		}
		
		// Returning false leaves the event unconsumed, so the button's own touch handling still
		// runs.
		return false;
	}

	@Override
	public void onClick(View v) {
		//Pop up recording instructions
		
		Toast.makeText(context, "Hold down the record button while speaking", Toast.LENGTH_SHORT).show();
	
	}
	
    private class RadialProgressTask {
        public void run () {
            // Runs on the progress scheduler's thread.
            currentProgress += 1;
            progressWheel.setProgress(currentProgress);
        }
    }	
    
    private class AmplificationTask {
    	
    	private MediaRecorder recorder = null;
    	
    	public AmplificationTask(MediaRecorder recorder) {
    		this.recorder = recorder;
    	}
        public void run () {
            // getMaxAmplitude returns the peak since the previous call, up to 32767; dividing by
            // 200 gives about 0 to 163.
            int amplitude =  recorder.getMaxAmplitude()/200;
                           
            Log.v("MicInfoService", "amplitude: "+amplitude);
            setVUColor(amplitude);
        }
    }	
    
    private class CountdownTimerTask {
    	
    	/**
    	 * Looked up each time a task is built, which happens on every one-second tick.
    	 */
    	private TextView secondsRemainingText = (TextView)findViewById(R.id.seconds_elapsed_text);
    	
    	public CountdownTimerTask() {

    	} 
    	
        public void run() {

        	// After n ticks msElapsed is n*1000. Ticks 1 to 30 stay below 31000 and show 29 down
        	// to 0; tick 31 calls release(), which stops recording without sending.
        	msElapsed += 1000;
        	
        	if (msElapsed < MAX_DURATION_MS + 1000) {
        		((Activity)context).runOnUiThread(new Runnable() {
        			public void run() {
        				int secondsRemaining = MAX_RECORDING_SECONDS - (msElapsed/1000);
        				secondsRemainingText.setText(Integer.toString(secondsRemaining));
        			}
        		});
        	} else {
        		release();
        	}
        }
    }	    
}
