/*
 * Shows a live noise level from the microphone while the screen is in the foreground. onResume
 * posts a runnable that points an AudioRecorder at a fresh cache file and starts it. On success, a
 * Handler polls maxAmplitude every 100 ms, converts the reading to decibels and pushes it to
 * DbMeter and dbView. onPause and onDestroy both call stopRecording, which cancels pending work
 * and calls the recorder's delete.
 */
package cn.garsano.android.weather.module.huawei.decibel

import audio.AudioRecorder
import audio.DbMeter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import android.widget.Toast

import cn.garsano.weather.sy.R

import java.io.File

import kotlin.math.log10

class DBTestActivity : Activity() {
    /**
     * Holds the last sampled amplitude; the first sample replaces the starting value.
     */
    var amplitude = 10000f
    private lateinit var dbView: DBView
    private lateinit var mediaRecorder: AudioRecorder

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread, so sampling runs on the UI thread and may touch views.
     */
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If a sample message is already queued, this run is dropped, so only one polling
            // chain exists at a time.
            if (hasMessages(sampleMessageId)) {
                return
            }
            // 采样当前振幅，换算成分贝后刷新显示，并安排下一次采样
            amplitude = mediaRecorder.maxAmplitude()
            // Readings at or below zero, or at a million and above, skip the display, but the next
            // sample is still scheduled. Example: an amplitude of 10000 gives 20 × log10(10000) =
            // 80 dB, and an amplitude of 1 gives 0 dB.
            if (this@DBTestActivity.amplitude > 0.0f && this@DBTestActivity.amplitude < 1000000.0f) {
                val db = 20 * log10(amplitude)
                DbMeter.show(db)
                dbView.refresh()
            }
            sendEmptyMessageDelayed(sampleMessageId, sampleIntervalMs)
        }
    }

    /**
     * Declared after handler, but read only when messages are sent or handled, which happens after
     * construction has finished.
     */
    private val sampleMessageId = 4097
    private val sampleIntervalMs = 100L
    private val startRecordingRunnable = Runnable {
        startRecording()
    }

    private fun startRecording() {
        prepareRecordFile()
        // start is called even when prepareRecordFile caught an exception and showed its toast.
        if (mediaRecorder.start()) {
            scheduleSampling()
        }else{
            Toast.makeText(this,"启动录音失败",Toast.LENGTH_SHORT).show()
        }
    }

    private fun prepareRecordFile() {
        try {
            // Removes any existing file and creates a new empty one, so each session writes from
            // scratch.
            val file: File = File(getExternalCacheDir(), "DBTest.amr")
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            mediaRecorder.setOutput(file)
            return
        } catch (e: Exception) {
            Toast.makeText(this,"录音机已被占用或录音权限被禁止",Toast.LENGTH_SHORT).show()
        }
    }

    private fun scheduleSampling() {
        handler.sendEmptyMessageDelayed(sampleMessageId,sampleIntervalMs)
    }

    private fun stopRecording(){
        // Removing the runnable covers a pause that comes before the posted start has run;
        // removing the messages ends the 100 ms chain.
        handler.removeCallbacks(startRecordingRunnable)
        handler.removeMessages(sampleMessageId)
        mediaRecorder.delete()
    }

    private fun onStopClick(view: View?){
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_db_test)
        findViewById<View>(R.id.detail_start).setOnClickListener { view: View? ->
            this.onStopClick(
                view
            )
        }
        findViewById<TextView>(R.id.detail_title).text = "噪音指数";
        dbView = findViewById(R.id.dbView)
        mediaRecorder = AudioRecorder()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRecording()
    }

    override fun onPause() {
        super.onPause()
        stopRecording()
    }

    override fun onResume() {
        super.onResume()
        handler.post(startRecordingRunnable)
    }
}
