// Stand-in for the qupai engine's MathUtil.
package com.duanqu.qupai.utils;

public class MathUtil {

    /** The normal density with mean 0 and deviation sigma, at x. */
    public static double gaussian(double sigma, double x) {
        return Math.exp(-(x * x) / (2 * sigma * sigma)) / (Math.sqrt(2 * Math.PI) * sigma);
    }
}
