/*
 * Converts between ints and lowercase base-26 strings in which 'a' to 'z' are the digits 0 to 25.
 */
package com.midenix.peanut.util;

/**
 * 数字与字母N进制转换
 *
 */
public class RadixAndroid {
    /**
     * 从数字到字符串
     *
     * @param num
     * @return
     */
    public static String numberToLetter(int num) {
        int index = 29;
        char[] nbit = new char[30];
        while (num >= 26) {
            // Digits fill the buffer from the right: 27 gives 1 and then 1, so "bb", and 26 gives
            // "ba".
            nbit[index--] = (char) (num % 26 + 'a');
            num = num / 26;
        }
        nbit[index] = (char) (num + 'a');
        return new String(nbit, index, 30 - index);
    }

    /**
     * 从字符串到数字
     *
     * @param str
     * @return
     */
    public static int letterToNumber(String str) {
        int index = 0;
        int num = 0;
        str = str.toLowerCase();
        for (int i = str.length() - 1; i >= 0; i--) {
            int t = (int) str.charAt(i);
            if(t < 97){
                t = t - 64;
            }else{
                t = t - 97;
            }
            if (index > 0) {
                // Each character is weighted by 26 to the power of its position from the right, so
                // "bb" is 1*26 + 1 = 27, which undoes numberToLetter.
                t = t * (int) Math.pow(26, index);
            }
            index++;
            num += t;
        }
        return num;
    }

}
