package com.pelvinex.checkout;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class CheckoutWebViewActivity extends Activity {
    private static int ˋ = 1;
    private static int ˎ;
    private static char[] ॱ = {};

    @Override
    public void onCreate(Bundle bundle) {
        int i = ˎ + 95;
        ˋ = i % 128;
        boolean reverse = i % 2 != 0;
        if (!reverse) {
            super.onCreate(bundle);
            r.ˊ(getIntent().getStringExtra(ˋ(new int[]{}, reverse, "").intern()), this);
            return;
        }
        super.onCreate(bundle);
        r.ˊ(getIntent().getStringExtra(ˋ(new int[]{}, reverse, "").intern()), this);
    }

    @Override
    public void onBackPressed() {
        int i = ˎ + 81;
        ˋ = i % 128;
        int parity = i % 2;
        r.ˊ(getIntent().getStringExtra(ˋ(new int[]{}, false, "").intern()), (Object) null);
        int i2 = ˋ + 71;
        ˎ = i2 % 128;
        int exitParity = i2 % 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            private static int ˊ = 1;
            private static int ˋ;
            private static char[] ˏ = {};
            private static char ॱ = '\u0004';

            private static String ˎ(String encoded, byte delta, int length) {
                Object source;
                if (encoded != null) {
                    int step = ˊ + 69;
                    ˋ = step % 128;
                    if (step % 2 != 0) {
                        source = encoded.toCharArray();
                        int trap = 74 / 0;
                    } else {
                        source = encoded.toCharArray();
                    }
                } else {
                    source = encoded;
                }
                char[] input = (char[]) source;
                char[] alphabet = ˏ;
                char key = ॱ;
                char[] output = new char[length];
                if (length % 2 != 0) {
                    int step = ˋ + 59;
                    ˊ = step % 128;
                    if (step % 2 == 0) {
                        length += 32;
                        output[length] = (char) (input[length] >> delta);
                    } else {
                        length--;
                        output[length] = (char) (input[length] - delta);
                    }
                }
                if (length > 1) {
                    int step = ˋ + 105;
                    ˊ = step % 128;
                    int parity = step % 2;
                    // Characters are decoded in pairs through the alphabet grid
                    for (int pos = 0; pos < length; pos += 2) {
                        int loopStep = ˊ + 125;
                        ˋ = loopStep % 128;
                        int loopParity = loopStep % 2;
                        char first = input[pos];
                        int next = pos + 1;
                        char second = input[next];
                        if (first != second) {
                            int firstRow = com.b.a.f.ˋ(first, key);
                            int firstCol = com.b.a.f.ॱ(first, key);
                            int secondRow = com.b.a.f.ˋ(second, key);
                            int secondCol = com.b.a.f.ॱ(second, key);
                            if (firstCol == secondCol) {
                                int pairStep = ˊ + 111;
                                ˋ = pairStep % 128;
                                int pairParity = pairStep % 2;
                                int shiftedFirstRow = com.b.a.f.ˊ(firstRow, key);
                                int shiftedSecondRow = com.b.a.f.ˊ(secondRow, key);
                                int firstIndex = com.b.a.f.ˊ(shiftedFirstRow, firstCol, key);
                                int secondIndex = com.b.a.f.ˊ(shiftedSecondRow, secondCol, key);
                                output[pos] = alphabet[firstIndex];
                                output[next] = alphabet[secondIndex];
                            } else if (firstRow == secondRow) {
                                int shiftedFirstCol = com.b.a.f.ˊ(firstCol, key);
                                int shiftedSecondCol = com.b.a.f.ˊ(secondCol, key);
                                int firstIndex = com.b.a.f.ˊ(firstRow, shiftedFirstCol, key);
                                int secondIndex = com.b.a.f.ˊ(secondRow, shiftedSecondCol, key);
                                output[pos] = alphabet[firstIndex];
                                output[next] = alphabet[secondIndex];
                            } else {
                                int firstIndex = com.b.a.f.ˊ(firstRow, secondCol, key);
                                int secondIndex = com.b.a.f.ˊ(secondRow, firstCol, key);
                                output[pos] = alphabet[firstIndex];
                                output[next] = alphabet[secondIndex];
                            }
                        } else {
                            output[pos] = (char) (first - delta);
                            output[next] = (char) (second - delta);
                        }
                    }
                }
                return new String(output);
            }

            @Override
            public final void run() {
                int i = ˊ + 11;
                ˋ = i % 128;
                int delta;
                int length;
                if (i % 2 != 0) {
                    delta = 92;
                    length = 58;
                } else {
                    delta = 34;
                    length = 27;
                }
                r.ˊ(ˎ("", (byte) delta, length).intern(), this);
                int i4 = ˊ + 93;
                ˋ = i4 % 128;
                int exitParity = i4 % 2;
            }
        }, 1000);
        int i = ˎ + 121;
        ˋ = i % 128;
        int parity = i % 2;
    }

    private static String ˋ(int[] params, boolean reverse, String mask) {
        try {
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            int index = 0;
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = ॱ;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            char[] decoded;
            if (maskBytes == null) {
                decoded = chars;
            } else {
                decoded = new char[length];
                char previous = '\0';
                for (int pos = 0; pos < length; pos++) {
                    if (maskBytes[pos] == 1) {
                        int step = ˋ + 119;
                        ˎ = step % 128;
                        int parity = step % 2;
                        decoded[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                        int nextStep = ˋ + 1;
                        ˎ = nextStep % 128;
                        int nextParity = nextStep % 2;
                    } else {
                        decoded[pos] = (char) ((chars[pos] << 1) - previous);
                    }
                    previous = decoded[pos];
                }
            }
            if (rotation > 0) {
                int step = ˋ + 103;
                ˎ = step % 128;
                if (step % 2 != 0) {
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 1, copy, 0, length);
                    System.arraycopy(copy, 1, decoded, length >>> rotation, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, length / rotation);
                } else {
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, decoded, split, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, split);
                }
            }
            char[] result;
            if (reverse) {
                result = new char[length];
                int pos = 0;
                while (pos < length) {
                    result[pos] = decoded[length - pos - 1];
                    pos++;
                    int step = ˎ + 13;
                    ˋ = step % 128;
                    if (step % 2 == 0) {}
                }
            } else {
                result = decoded;
            }
            if (shift > 0) {
                int step = ˋ + 21;
                ˎ = step % 128;
                int parity = step % 2;
                for (; index < length; index++) {
                    result[index] -= params[2];
                }
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
