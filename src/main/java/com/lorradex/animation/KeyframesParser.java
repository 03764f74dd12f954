/*
 * Reads a keyframe list for one animated property from JSON and links neighbouring keyframes so
 * each one ends at the next. Each keyframe is read by KeyframeReader with the given value parser.
 * Only the "k" entry is read; other keys are skipped. After parsing, linkKeyframes fills in end
 * frames and missing end values.
 */
package com.lorradex.animation;

import android.util.JsonReader;
import android.util.JsonToken;

import com.anim.annotation.CompatibilityInfo;
import com.anim.composition.LottieComposition;
import com.anim.keyframe.Keyframe;
import com.anim.path.PathKeyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@CompatibilityInfo(value = {0, 1, 1269, 63})
public class KeyframesParser {
    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader jsonReader, LottieComposition lottieComposition, float f, ValueParser<T> valueParserObject, boolean z) throws IOException {
        ArrayList arrayList = new ArrayList();
        // A string is treated as an expression. A warning is recorded and an empty list is
        // returned, leaving the token unread.
        if (jsonReader.peek() == JsonToken.STRING) {
            lottieComposition.addWarning("Lottie doesn't support expressions.");
            return arrayList;
        }
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            if (jsonReader.nextName().equals("k")) {
                if (jsonReader.peek() == JsonToken.BEGIN_ARRAY) {
                    jsonReader.beginArray();
                    // A number as the first element means the whole array is one static value,
                    // such as [1, 2], so one unanimated keyframe is read. Otherwise each element
                    // is a keyframe object, read with the animated flag set.
                    if (jsonReader.peek() == JsonToken.NUMBER) {
                        arrayList.add(KeyframeReader.readKeyframe(jsonReader, lottieComposition, f, valueParserObject, false, z));
                    } else {
                        while (jsonReader.hasNext()) {
                            arrayList.add(KeyframeReader.readKeyframe(jsonReader, lottieComposition, f, valueParserObject, true, z));
                        }
                    }
                    jsonReader.endArray();
                } else {
                    // A non-array "k" value is read as a single unanimated keyframe.
                    arrayList.add(KeyframeReader.readKeyframe(jsonReader, lottieComposition, f, valueParserObject, false, z));
                }
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // linkKeyframes reads index size - 1, so an empty list would fail with index -1.
        if (!arrayList.isEmpty()) {
            linkKeyframes(arrayList);
        }
        return arrayList;
    }

    // Each keyframe ends where the next one starts; a trailing incomplete keyframe is dropped.
    public static <T> void linkKeyframes(List<? extends Keyframe<T>> keyframeList) {
        Keyframe<T> theKeyFrame;
        Keyframe<T> keyframe;
        int size = keyframeList.size() - 1;
        for (int i = 0; i < size; i++) {
            theKeyFrame = keyframeList.get(i);
            keyframe = keyframeList.get(i + 1);
            theKeyFrame.endFrame = keyframe.startFrame;
            // An explicit end value is kept. Only a missing one is taken from the next keyframe's
            // start value.
            if (theKeyFrame.endValue == null) {
                T t = keyframe.startValue;
                if (t != null) {
                    theKeyFrame.endValue = t;
                    // Path keyframes rebuild their path after their end value changes.
                    if (theKeyFrame instanceof PathKeyframe) {
                        ((PathKeyframe) theKeyFrame).updatePath();
                    }
                }
            }
        }
        theKeyFrame = keyframeList.get(size);
        // A lone keyframe is kept even when incomplete, so the list is never left empty here.
        if ((theKeyFrame.startValue == null || theKeyFrame.endValue == null) && keyframeList.size() > 1) {
            keyframeList.remove(theKeyFrame);
        }
    }
}
