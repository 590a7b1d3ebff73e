/*
 * Loads a typeface from assets at startup, then sets it on the TextViews reached by walking an
 * activity's view tree. It also keeps time-ordered record lists per level and speed, plus a bit
 * set of cleared level/speed pairs, as serialized objects in private files. Each update loads,
 * changes and saves under one lock per kind of data. Failures fall back to defaults and show a
 * long toast.
 */
package com.gardevex.NBackAIUEO;

import android.app.Activity;
import android.app.Application;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevex.NBackAIUEO.model.TimedValue;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;

public class MyApplication extends Application {
    /**
     * Set in onCreate and null before it runs, so the font methods must only be called after the
     * application has been created.
     */
    private Typeface typeface;

    private final Object clearLock = new Object();
    private final Object recordLock = new Object();

    /**
     * getRecords hands out a clone of this empty list as its default, so adding to that default
     * never changes the shared static list.
     */
    private static final ArrayList records = new ArrayList(0);
    private static final BitSet clearedSet = new BitSet(0);

    /**
     * Indexed by the speed argument, so speed must be 0, 1 or 2 or fileName throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] SPEED_LABELS = {"slow", "normal", "fast"};

    @Override
    public void onCreate() {
        super.onCreate();

        AssetManager assets = getAssets();
        typeface = Typeface.createFromAsset(assets, "font.ttf");
    }

    public void applyFontToActivity(Activity activity) {
        // Starts from the window's decor view so the walk covers the whole window; a root that is
        // not a ViewGroup gets no font.
        View root = activity.getWindow().getDecorView();
        if (root instanceof ViewGroup)
            applyFontToGroup((ViewGroup) root);
    }

    public void applyFontToGroup(ViewGroup vg) {
        // Depth-first walk: TextView and its subclasses get the typeface, nested ViewGroups are
        // recursed into, and other views are skipped.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            if (child instanceof TextView) applyFontToText((TextView) child);
            else if (child instanceof ViewGroup) applyFontToGroup((ViewGroup) child);
        }
    }

    public void applyFontToText(TextView text) {
        text.setTypeface(typeface);
    }

    private String fileName(int level, int speed) {
        // Gives one file per pair, for example normal_3.dat for level 3 and speed 1.
        return SPEED_LABELS[speed] + '_' + level + ".dat";
    }

    @SuppressWarnings(value = "unchecked")
    public ArrayList getRecords(int level, int speed) {
        synchronized(recordLock) {
            return (ArrayList) loadFromFile(fileName(level, speed), getResources().getString(R.string.fail_load), (ArrayList) records.clone());
        }
    }

    public void addRecord(int level, int speed, TimedValue timed) {
        long time = timed.getTime();
        // Holding recordLock across load, insert and save stops two adds from overwriting each
        // other; getRecords and saveRecords take the same monitor again, which Java allows.
        synchronized(recordLock) {
            ArrayList recs = getRecords(level, speed);
            if (recs.isEmpty()) // 空
                recs.add(timed);
            else if (((TimedValue) recs.get(recs.size() - 1)).getTime() < time) // 末尾に追加すればよい
                recs.add(timed);
            else { // 挿入ソート
                // binarySearch needs the list already sorted by TIME_ORDER; a miss returns
                // -(insertion point)-1, so -3 becomes index 2, while a hit inserts at the matching
                // position.
                int index = Collections.binarySearch(recs, timed, TimedValue.TIME_ORDER);
                recs.add(index < 0 ? -index - 1 : index, timed);
            }
            saveRecords(level, speed, recs);
        }
    }

    public BitSet getClearData() {
        synchronized(clearLock) {
            return (BitSet) loadFromFile("clear_data.dat", getResources().getString(R.string.fail_load), clearedSet);
        }
    }

    public void markCleared(int level, int speed) {
        synchronized(clearLock) {
            BitSet set = getClearData();
            // With three speeds per level, each pair gets its own bit: level 2 and speed 1 set bit
            // 7.
            set.set(level * 3 + speed);
            saveClearData(set);
        }
    }

    private void saveRecords(int level,  int speed, ArrayList records) {
        synchronized(recordLock) {
            saveObject(fileName(level, speed), records, getResources().getString(R.string.fail_save));
        }
    }

    private void saveClearData(BitSet data) {
        synchronized(clearLock) {
            saveObject("clear_data.dat", data, getResources().getString(R.string.fail_save));
        }
    }

    private void saveObject(String fname, Object obj, String failMessage) {
        OutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            fos = openFileOutput(fname, MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(obj);
            // Closing here flushes the written object; the finally block closes again, and closes
            // the raw file stream directly only when the ObjectOutputStream was never built.
            oos.close();
        } catch (IOException e) {
            toastOnError(failMessage);
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                }
            } else if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    // types of file being loaded are ArrayList or BitSet
    private Object loadFromFile(String fname, String failMessage, Object initial) {
        Object ret = null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = openFileInput(fname);
            ois = new ObjectInputStream(fis);
            ret = ois.readObject();
        } catch (FileNotFoundException e) {
            // A missing file or an unknown stored class yields the default and writes it out, so
            // the next load finds a readable file.
            ret = initial;
            saveObject(fname, ret, failMessage);
        } catch (ClassNotFoundException e) {
            ret = initial;
            saveObject(fname, ret, failMessage);
        } catch (IOException e) {
            // Any other I/O error, such as a corrupt file, falls back to the initial value.
            ret = initial;
            toastOnError(failMessage);
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }

        return ret;
    }

    private void toastOnError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
