/*
 * A plain AppCompatActivity that notifications and the splash screen open.
 */
package com.talvonix.base.ui.main

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity()
