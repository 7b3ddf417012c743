/*
 * Handles the home screen's menu clicks for one HomeActivity, with action picking the behaviour.
 * Most actions start an activity or a view intent directly; casting and videos go through
 * WifiStateController.showInterstitialAd with a HomeAdCallback that finishes the step after the ad
 * closes. Two actions dismiss the activity's exitDialog, the second also calling finishAffinity.
 * The default action builds a share message from the app name and store link, then strips its
 * shared indentation before sending it.
 */
package app.ui.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.app.screenmirroring.ui.activities.games.GamesActivity;
import com.app.screenmirroring.ui.activities.help.HelpActivity;
import com.app.screenmirroring.ui.activities.home.HomeActivity;
import com.app.screenmirroring.ui.activities.images.ImageActivity;
import kotlin.text.CharsKt;
import kotlin.jvm.internal.Intrinsics;

import app.wifi.WifiStateController;

import collections.CollectionSizes;
import dialogs.ExitDialog;
import compat.Texts;
import mapping.SubstringMapper;
import sequence.MappedSequence;
import sequence.Sequences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import text.DelimitedRanges;
import text.DelimiterMatcher;
import text.TextChecks;

public final class HomeMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 cast, 1 images, 2 videos, 3 games, 4 help, 5 and 6 exit dialog, 7
     * rate, 8 policy, 9 developer page, any other value share.
     */
    public final int action;
    public final HomeActivity activity;

    public HomeMenuClickListener(HomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Casting needs a Wi-Fi connection; without one the Wi-Fi state dialog is shown
                // instead and no ad is requested.
                if (WifiStateController.isWifiConnected(activity)) {
                    // Each failed attempt falls back to the next one, ending with the cast settings screen.
                    try {
                        try {
                            String interstitialId = activity.getString(R.string.interstitial);
                            Intrinsics.checkNotNullExpressionValue(interstitialId, "getString(R.string.interstitial)");
                            // Callbacks 0 and 1 both try to start casting after the ad closes;
                            // callback 2 goes straight to the cast settings screen.
                            WifiStateController.showInterstitialAd(activity, activity, interstitialId, new HomeAdCallback(activity, 0));
                            return;
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        try {
                            String interstitialId = activity.getString(R.string.interstitial);
                            Intrinsics.checkNotNullExpressionValue(interstitialId, "getString(R.string.interstitial)");
                            WifiStateController.showInterstitialAd(activity, activity, interstitialId, new HomeAdCallback(activity, 1));
                        } catch (Exception fallbackError) {
                            try {
                                String interstitialId = activity.getString(R.string.interstitial);
                                Intrinsics.checkNotNullExpressionValue(interstitialId, "getString(R.string.interstitial)");
                                WifiStateController.showInterstitialAd(activity, activity, interstitialId, new HomeAdCallback(activity, 2));
                            } catch (ActivityNotFoundException settingsError) {
                                Toast.makeText(activity.getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (SecurityException securityError) {
                        Log.e("TAG", "onCreate: ");
                    }
                } else {
                    WifiStateController.showWifiStateDialog(activity);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Plain navigation with no ad or connection check.
                activity.startActivity(new Intent(activity, ImageActivity.class));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String interstitialId = activity.getString(R.string.interstitial);
                Intrinsics.checkNotNullExpressionValue(interstitialId, "getString(R.string.interstitial)");
                // Action 3 in HomeAdCallback falls to its default branch, which opens
                // VideoActivity once the ad closes.
                WifiStateController.showInterstitialAd(activity, activity, interstitialId, new HomeAdCallback(activity, 3));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, GamesActivity.class));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, HelpActivity.class));
                return;
            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // If exitDialog was never set, this throws UninitializedPropertyAccessException
                // instead of dismissing.
                ExitDialog exitDialog = activity.exitDialog;
                if (exitDialog != null) {
                    exitDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("exitDialog");
                    throw null;
                }
            case 6:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ExitDialog exitDialog2 = activity.exitDialog;
                if (exitDialog2 != null) {
                    exitDialog2.dismiss();
                    // After the dialog goes, finishAffinity finishes this activity and the ones
                    // below it in its task that share its affinity.
                    activity.finishAffinity();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("exitDialog");
                    throw null;
                }
            case 7:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The market scheme opens the store page for this app's own package name; with no
                // app to handle it startActivity throws and a toast is shown.
                Uri marketUri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                try {
                    activity.startActivity(marketIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Impossible to find an application for the market", Toast.LENGTH_LONG).show();
                    return;
                }
            case 8:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same pattern as the store link, but the URI is a web page, so a browser can
                // handle it.
                Uri siteUri = Uri.parse("https://privacy.example/policy");
                Intent policyIntent = new Intent(Intent.ACTION_VIEW, siteUri);
                try {
                    activity.startActivity(policyIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Impossible to find an application for the market", Toast.LENGTH_LONG).show();
                    return;
                }
            case 9:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Uri developerUri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps+Studio");
                Intent developerIntent = new Intent(Intent.ACTION_VIEW, developerUri);
                try {
                    activity.startActivity(developerIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Impossible to find an application for the market", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // ACTION_SEND with text/plain lets the receiving app read the message from
                // EXTRA_TEXT, set below.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // The literal keeps source-style line breaks and indentation, which the steps
                // below remove, leaving the app name with a colon on one line and the store link
                // on the next.
                String shareText = "\n                    " + activity.getResources().getString(R.string.app_name)
                        + ":\n                    https://play.google.com/store/apps/details?id="
                        + activity.getPackageName() + "\n                    ";
                // Removes the common leading indent and the blank first and last lines of the share text.
                Intrinsics.checkNotNullParameter(shareText, "<this>");
                // The split lines, in order, feed both the indent scan and the trimming pass
                // below.
                List lineBreaks = Arrays.asList(new String[]{"\r\n", "\n", "\r"});
                Intrinsics.checkNotNullExpressionValue(lineBreaks, "asList(this)");
                DelimitedRanges ranges = new DelimitedRanges(shareText, 0, 0, new DelimiterMatcher(lineBreaks, false, 0));
                SubstringMapper toLine = new SubstringMapper(2, shareText);
                List lines = Sequences.toList(new MappedSequence(ranges, toLine));
                ArrayList nonBlankLines = new ArrayList<>();
                // Blank lines are left out of the indent scan so a whitespace-only or empty line
                // cannot pull the smallest indent down to its own length.
                for (Object line : lines) {
                    if (!TextChecks.isBlank((String) line)) {
                        nonBlankLines.add(line);
                    }
                }
                // A line's indent is the count of its leading whitespace characters. A
                // line made only of such characters counts its full length.
                ArrayList indents = new ArrayList<>(CollectionSizes.sizeOrDefault(nonBlankLines));
                // The scan stops at the first non-whitespace character, so the indent of "  A:" is
                // 2.
                for (String line : (ArrayList<String>) nonBlankLines) {
                    int lineLength = line.length();
                    int indent = 0;
                    while (true) {
                        if (indent >= lineLength) {
                            indent = -1;
                            break;
                        }
                        if (!CharsKt.isWhitespace(line.charAt(indent))) {
                            break;
                        }
                        indent++;
                    }
                    if (indent == -1) {
                        indent = line.length();
                    }
                    indents.add(Integer.valueOf(indent));
                }
                // Finds the smallest indent; with no non-blank lines there is no minimum and
                // minIndent falls back to 0, leaving every line untouched.
                Iterator iterator = indents.iterator();
                Comparable smallest;
                if (!iterator.hasNext()) {
                    smallest = null;
                } else {
                    smallest = (Comparable) iterator.next();
                    while (iterator.hasNext()) {
                        Comparable next = (Comparable) iterator.next();
                        if (smallest.compareTo(next) > 0) {
                            smallest = next;
                        }
                    }
                }
                Integer smallestIndent = (Integer) smallest;
                int minIndent;
                if (smallestIndent != null) {
                    minIndent = smallestIndent;
                } else {
                    minIndent = 0;
                }
                int textLength = shareText.length();
                // The input length is enough starting capacity: the output only drops characters,
                // and each line break, one or two characters, becomes a single newline.
                int capacity = textLength;
                // lastIndex lets the blank-end check below match both ends; with a single line,
                // first and last are the same line.
                int lastIndex = lines.size() - 1;
                ArrayList trimmedLines = new ArrayList<>();
                int index = 0;
                for (Object item : lines) {
                    int nextIndex = index + 1;
                    // index only turns negative if the counter wraps past Integer.MAX_VALUE.
                    if (index < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    String line = (String) item;
                    String trimmed;
                    // Only a blank first or last line is dropped; blank lines in between are kept,
                    // trimmed. Example: lines "", "  A:", "  u", "  " give minIndent 2, drop both
                    // ends, and yield "A:" and "u".
                    if (index != 0 && index != lastIndex || !TextChecks.isBlank(line)) {
                        Intrinsics.checkNotNullParameter(line, "<this>");
                        if (minIndent < 0) {
                            String message = Texts.join("Requested character count ", minIndent, " is less than zero.");
                            throw new IllegalArgumentException(message);
                        }
                        // Capping the drop at the line's length turns a blank middle line shorter
                        // than minIndent into an empty string instead of making substring throw.
                        int dropCount = line.length();
                        if (minIndent <= dropCount) {
                            dropCount = minIndent;
                        }
                        trimmed = line.substring(dropCount);
                        Intrinsics.checkNotNullExpressionValue(trimmed, "this as java.lang.String).substring(startIndex)");
                    } else {
                        trimmed = null;
                    }
                    if (trimmed != null) {
                        trimmedLines.add(trimmed);
                    }
                    index = nextIndex;
                }
                StringBuilder builder = new StringBuilder(capacity);
                int count = 0;
                // Joins the kept lines with a newline between them and none at the end, so the
                // example above becomes "A:\nu".
                for (Object item : trimmedLines) {
                    if (++count > 1) {
                        builder.append("\n");
                    }
                    CharSequence sequence;
                    if (item == null || item instanceof CharSequence) {
                        sequence = (CharSequence) item;
                    } else {
                        if (item instanceof Character) {
                            builder.append(((Character) item).charValue());
                            continue;
                        }
                        sequence = String.valueOf(item);
                    }
                    builder.append(sequence);
                }
                String trimmedText = builder.toString();
                Intrinsics.checkNotNullExpressionValue(trimmedText, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");
                shareIntent.putExtra(Intent.EXTRA_TEXT, trimmedText);
                activity.startActivity(shareIntent);
                return;
        }
    }
}
