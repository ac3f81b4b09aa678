/*
 * Shows a dialog with three number wheels (day, hour, minute) for picking a delivery time no
 * earlier than now plus the configured minimum order time, and hands the picked Calendar to a
 * listener. The constructor inflates the layout, tints the title and text from the alert colours
 * and builds the AlertDialog once. show() must then be called to reset minTime and selectedTime,
 * fill the wheels and wire the buttons. All three wheels write into the shared selectedTime; the
 * day and hour wheels also call applyTimeLimits, which narrows or widens the hour and minute
 * ranges.
 */
package com.talvonix.base.ui.custom_views

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.talvonix.base.LayoutResources
import com.talvonix.base.ResourceIds
import com.talvonix.base.StringResourceIds
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.ui.base.view.BaseActivity
import common.util.message.showMessage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The configuration is used only for its alert colours and minOrderTime; a null configuration
 * gives no tinting and a zero minimum, so the earliest time is the moment show() runs.
 */
class DeliveryTimePickerDialog(
    private val activity: Activity,
    private val configuration: ConfigurationResponse?,
    private val title: String
) {
    /**
     * Holds a listener until create, which copies it into the new dialog; a Builder reused after
     * setListener gives every dialog it creates that same listener.
     */
    class Builder {
        private var listener: OnTimeSelectedListener? = null

        fun create(
            activity: BaseActivity,
            configuration: ConfigurationResponse?,
            title: String
        ): DeliveryTimePickerDialog = DeliveryTimePickerDialog(activity, configuration, title).also {
            it.listener = listener
        }

        fun setListener(onClickListener: OnTimeSelectedListener): Builder {
            this.listener = onClickListener
            return this
        }
    }

    interface OnTimeSelectedListener {
        fun onTimeSelected(time: Calendar)
    }

    /**
     * Read once at construction; each colour use below is skipped when this or its field is null,
     * and each given string goes through Color.parseColor.
     */
    private val alertColors = configuration?.commonSettings?.colorsAndroid?.alert
    /**
     * Both this and selectedTime are replaced by fresh instances in every show(), so the values
     * set here last only until then.
     */
    private var minTime: Calendar = Calendar.getInstance()
    val dialog: AlertDialog
    private var selectedTime: Calendar = Calendar.getInstance()
    private var datePicker: NumberPicker? = null
    var hourPicker: NumberPicker? = null
        private set
    var minutePicker: NumberPicker? = null
        private set
    private var listener: OnTimeSelectedListener? = null

    init {
        val inflater = activity.layoutInflater
        // Inflated with no parent because setView below attaches the layout to the dialog.
        val dialogLayout = inflater.inflate(LayoutResources.dialog_delivery_time, null)
        dialogLayout.apply {
            datePicker = findViewById(ResourceIds.date_picker)
            hourPicker = findViewById(ResourceIds.hour_picker)
            minutePicker = findViewById(ResourceIds.minute_picker)
            findViewById<TextView>(ResourceIds.dialog_text).apply {
                alertColors?.textColor?.let { setTextColor(Color.parseColor(it)) }
            }
        }
        // The title colour is applied as a span over the whole title because AlertDialog takes the
        // title as a CharSequence.
        val str: Spannable = SpannableStringBuilder(title)
        alertColors?.textColor?.let { str.setSpan(
            ForegroundColorSpan(Color.parseColor(it)),
            0,
            title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) }
        val builder = AlertDialog.Builder(activity)
        builder.apply {
            setTitle(str)
            // Both buttons get null listeners here; show() replaces them after dialog.show(), so a
            // refused time can return without closing the dialog.
            setPositiveButton(StringResourceIds.ok, null)
            setNegativeButton(StringResourceIds.cancel, null)
            setView(dialogLayout)
        }
        dialog = builder.create()
    }

    fun reset() {

    }

    // Once the selected time is past the minimum, the full hour/minute ranges are offered;
    // otherwise the selection is pulled back to the minimum time.
    private fun applyTimeLimits() {
        // Example: minTime 14:40 and the next day picked at 14:40 gives 1440 minutes and 24 hours;
        // a minute wheel of 20 entries (40..59) is widened to 00..59, and an hour wheel of 10
        // entries (14..23) to 00..23.
        if (selectedTime.after(minTime)) {
            val timeDiff = selectedTime.timeInMillis - minTime.timeInMillis
            val minutesDiff = TimeUnit.MILLISECONDS.toMinutes(timeDiff)
            val hoursDiff = TimeUnit.MILLISECONDS.toHours(timeDiff)
            val minutesSize = minutePicker?.displayedValues?.size ?: 0
            val hoursSize = hourPicker?.displayedValues?.size ?: 0
            // A wheel already at full size fails the size test and is left alone, so the shown
            // entry stays where it is.
            if (minutesSize < 60 && minutesDiff > minutesSize) {
                setMinuteValues(buildMinuteValues(0, 59))
            }
            if (hoursSize < 24 && hoursDiff > hoursSize) {
                setHourValues(buildHourValues(0, 23))
            }
            return
        }
        // At or before the minimum, hour and minute are snapped to minTime's, and the wheels then
        // run from there to 59 and 23; with minTime 14:40 that gives minutes 40..59 and hours
        // 14..23.
        selectedTime.set(Calendar.MINUTE, minTime.get(Calendar.MINUTE))
        selectedTime.set(Calendar.HOUR_OF_DAY, minTime.get(Calendar.HOUR_OF_DAY))
        setMinuteValues(
            buildMinuteValues(
                selectedTime.get(Calendar.MINUTE),
                selectedTime.getActualMaximum(Calendar.MINUTE)
            )
        )
        setHourValues(
            buildHourValues(
                selectedTime.get(Calendar.HOUR_OF_DAY),
                selectedTime.getActualMaximum(Calendar.HOUR_OF_DAY)
            )
        )
    }

    /**
     * Called only from the positive button and only for a date that is today; a false result
     * leaves the dialog open.
     */
    private fun checkSelectionTime(hour: Int, minute: Int): Boolean {
        // A time already passed, or before the earliest time of this show, is refused; the hour and
        // minute arguments do not take part.
        return if (Calendar.getInstance().after(selectedTime) || minTime.after(selectedTime)) {
            showMessage(activity.getString(StringResourceIds.selected_time_passed))
            false
        } else {
            true
        }
    }

    /**
     * Builds zero-padded labels from start to end inclusive; for example 14 and 23 give ten
     * labels, "14" to "23", and a start above the end gives an empty array.
     */
    private fun buildHourValues(start: Int, end: Int): Array<String> {
        val result = mutableListOf<String>()
        for (hour in start..end) {
            val value = String.format("%02d", hour)
            result.add(value)
        }
        return result.toTypedArray()
    }

    /**
     * Works the same way as buildHourValues, with minute bounds.
     */
    private fun buildMinuteValues(start: Int, end: Int): Array<String> {
        val result = mutableListOf<String>()
        for (minute in start..end) {
            val value = String.format("%02d", minute)
            result.add(value)
        }
        return result.toTypedArray()
    }

    /**
     * Swaps the hour labels, keeps the shown hour when the new list holds it, and writes the
     * resulting hour into selectedTime. The labels are cleared before the range changes so that
     * the old array and the new range never have to match.
     */
    private fun setHourValues(values: Array<String>) {
        val picker = hourPicker ?: return
        // The label is read rather than the index because an index changes meaning under a new
        // list: "14" at index 0 of 14..23 sits at index 14 of 00..23.
        val currentHourSelected: String = picker.displayedValues[picker.value]
        picker.displayedValues = null
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        picker.minValue = 0
        picker.maxValue = values.size - 1
        picker.displayedValues = values
        picker.value = if (currentHourSelected in values) {
            selectedTime.set(Calendar.HOUR_OF_DAY, currentHourSelected.toInt())
            values.indexOf(currentHourSelected)
        } else {
            selectedTime.set(Calendar.HOUR_OF_DAY, values[0].toInt())
            0
        }
    }

    private fun setMinuteValues(values: Array<String>) {
        val picker = minutePicker ?: return
        // Same label-based carry-over as for hours: "45" at index 5 of 40..59 becomes index 45 of
        // 00..59, and a label that is gone falls back to the first entry.
        val currentMinuteSelected = picker.displayedValues[picker.value]
        picker.displayedValues = null
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        picker.minValue = 0
        picker.maxValue = values.size - 1
        picker.displayedValues = values
        picker.value = if (currentMinuteSelected in values) {
            selectedTime.set(Calendar.MINUTE, currentMinuteSelected.toInt())
            values.indexOf(currentMinuteSelected)
        } else {
            selectedTime.set(Calendar.MINUTE, values[0].toInt())
            0
        }
    }

    private fun setupDatePicker() {
        // The wheel starts on the day of the earliest time, which is tomorrow once now plus the
        // minimum order time passes midnight.
        val day = minTime.clone() as Calendar
        val values = mutableListOf<String>()
        val days = mutableListOf<Calendar>()
        val sdf = SimpleDateFormat("dd MMM, E", Locale.getDefault())
        // Eleven days, that day through that day plus 10, matching maxValue 10 below.
        for (i in 0..10) {
            values.add(sdf.format(day.time))
            // Whole dates are kept in wheel order, so the wheel index maps to a day, even across
            // the new year.
            days.add(day.clone() as Calendar)
            day.set(Calendar.DAY_OF_YEAR, day.get(Calendar.DAY_OF_YEAR) + 1)
        }
        datePicker?.apply {
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            minValue = 0
            maxValue = 10
            displayedValues = values.toTypedArray()
            value = 0
            wrapSelectorWheel = false
            // Only the year, month and day of the chosen entry are copied, so selectedTime keeps
            // its hour and minute; applyTimeLimits then works out the ranges for that day.
            setOnValueChangedListener { picker, oldValue, newValue ->
                selectedTime.set(days[newValue].get(Calendar.YEAR), days[newValue].get(Calendar.MONTH), days[newValue].get(Calendar.DAY_OF_MONTH))
                applyTimeLimits()
            }
        }
    }

    /**
     * Fills the hour wheel from selectedTime's hour to 23, so right after show() the earliest
     * allowed hour is the first entry and index 0 is selected.
     */
    private fun setupHourPicker() {
        val values = mutableListOf<String>()
        for (hour in selectedTime.get(Calendar.HOUR_OF_DAY)..selectedTime.getActualMaximum(
            Calendar.HOUR_OF_DAY
        )) {
            values.add(String.format("%02d", hour))
        }
        hourPicker?.apply {
            displayedValues = null
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            minValue = 0
            maxValue = values.size - 1
            displayedValues = values.toTypedArray()
            value = values.indexOf(String.format("%02d", selectedTime.get(Calendar.HOUR_OF_DAY)))
            wrapSelectorWheel = false
            // Reads the label, not the index, because the list may start above 00.
            setOnValueChangedListener { picker, oldValue, newValue ->
                val currentHourSelected = picker.displayedValues[newValue]
                selectedTime.set(Calendar.HOUR_OF_DAY, currentHourSelected.toInt())
                applyTimeLimits()
            }
        }
    }

    /**
     * Fills the minute wheel from selectedTime's minute to 59. Its listener only writes the minute
     * and does not call applyTimeLimits, so moving this wheel never changes any range.
     */
    private fun setupMinutePicker() {
        val values = buildMinuteValues(
            selectedTime.get(Calendar.MINUTE),
            selectedTime.getActualMaximum(Calendar.MINUTE)
        )
        minutePicker?.apply {
            displayedValues = null
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            minValue = 0
            maxValue = values.size - 1
            displayedValues = values
            value = values.indexOf(String.format("%02d", selectedTime.get(Calendar.MINUTE)))
            wrapSelectorWheel = false
            setOnValueChangedListener { picker, oldValue, newValue ->
                val currentMinuteSelected = picker.displayedValues[newValue]
                selectedTime.set(Calendar.MINUTE, currentMinuteSelected.toInt())
            }
        }
    }

    /**
     * The order is required: both times are recomputed from the clock, then the day, hour and
     * minute wheels are filled, each reading selectedTime. Button styling and listeners come after
     * dialog.show() because getButton returns null before then.
     */
    fun show() {
        minTime = Calendar.getInstance().apply { add(Calendar.MINUTE, configuration?.commonSettings?.minOrderTime ?: 0) }
        selectedTime = Calendar.getInstance().apply { add(Calendar.MINUTE, configuration?.commonSettings?.minOrderTime ?: 0) }
        setupDatePicker()
        setupHourPicker()
        setupMinutePicker()
        dialog.show()
        // A colour the configuration does not give keeps the dialog's own.
        alertColors?.backgroundColor?.let { dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(it))) }

        alertColors?.buttonTextColor?.let { dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(Color.parseColor(it)) }
        alertColors?.buttonTextColor?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(Color.parseColor(it)) }

        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
            // Only a selection on today's date is checked; any later day is accepted as it is.
            if (DateUtils.isToday(selectedTime.timeInMillis)) {
                val hour: Int = hourPicker!!.value
                val minute: Int = minutePicker!!.value
                if (!checkSelectionTime(hour, minute)) {
                    return@setOnClickListener
                }
            }
            // The listener receives the selectedTime object itself, not a copy; with no listener
            // set, the dialog simply closes.
            listener?.onTimeSelected(selectedTime)
            dialog.dismiss()
        }

        // Cancel closes the dialog without calling the listener.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener { dialog.dismiss() }
    }

}
