/*
 * Displays the activity_test_play layout as its whole content, with no further setup or logic.
 */
package com.selrivel.course

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class TestPlayActivity : AppCompatActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_play)
    }
}
