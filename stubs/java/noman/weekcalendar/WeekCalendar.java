// Stand-in for the WeekCalendar view: one row of seven day cells (Monday first) for the week of the selected date.
package noman.weekcalendar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import noman.weekcalendar.listener.OnDateClickListener;
import noman.weekcalendar.listener.OnWeekChangeListener;

public class WeekCalendar extends LinearLayout {
    private final TextView[] cells = new TextView[7];
    private DateTime selected = DateTime.now();
    private OnWeekChangeListener weekChangeListener;
    private OnDateClickListener dateClickListener;

    /**
     * Reads none of the library's custom XML attributes, such as colours and text sizes, which the
     * library's view styles itself from.
     */
    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 7; i++) {
            final int index = i;
            cells[i] = new TextView(context);
            cells[i].setGravity(Gravity.CENTER);
            cells[i].setOnClickListener(v -> {
                selected = day(index);
                show();
                if (dateClickListener != null) {
                    dateClickListener.onDateClick(selected);
                }
            });
            addView(cells[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        show();
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        dateClickListener = listener;
    }

    public void setSelectedDate(DateTime date) {
        selected = date;
        show();
    }

    public void moveToNext() {
        move(1);
    }

    public void moveToPrevious() {
        move(-1);
    }

    private void move(int days) {
        LocalDate week = monday(selected);
        selected = selected.plusDays(days);
        show();
        if (!monday(selected).equals(week) && weekChangeListener != null) {
            weekChangeListener.onWeekChange(day(0), days > 0);
        }
    }

    private static LocalDate monday(DateTime date) {
        return date.toLocalDate().withDayOfWeek(1);
    }

    private DateTime day(int index) {
        return selected.plusDays(index + 1 - selected.getDayOfWeek());
    }

    private void show() {
        for (int i = 0; i < 7; i++) {
            DateTime d = day(i);
            cells[i].setText(d.dayOfWeek().getAsShortText() + "\n" + d.getDayOfMonth());
            cells[i].setTypeface(null, d.equals(selected) ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
