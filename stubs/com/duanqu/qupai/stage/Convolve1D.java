// Stand-in for the qupai engine's Convolve1D: writes the GLSL of a one-dimensional convolution.
// The vertex shader part is a function name(vec2 texCoord) that sets one varying coordinate per
// tap, stepping by the uniform name_step (one texel along the filter's direction); the fragment
// shader part is a function vec3 name(sampler2D) that sums the weighted taps.
package com.duanqu.qupai.stage;

import java.util.ArrayList;
import java.util.List;

public abstract class Convolve1D {

    /** the name of the generated functions, and the prefix of their uniform and varyings */
    public String name = "convolve1D";

    private final List<Float> weights = new ArrayList<>();
    private final List<Float> offsets = new ArrayList<>();

    /**
     * Sets a kernel that is the same on both sides of its centre: kernel[0] is the centre's
     * weight, kernel[j] the weight at distance j on each side. Taps closer than minPixelDistance
     * sample one texel each; farther ones are taken two by two with one linearly interpolated
     * sample placed between them by their weights.
     */
    protected final void setSymmetricPositive(float[] kernel, int minPixelDistance) {
        weights.clear();
        offsets.clear();
        if (kernel.length == 0) {
            return;
        }
        weights.add(kernel[0]);
        offsets.add(0f);
        int j = 1;
        while (j < kernel.length) {
            if (j < minPixelDistance || j + 1 >= kernel.length) {
                weights.add(kernel[j]);
                offsets.add((float) j);
                j += 1;
            } else {
                float w = kernel[j] + kernel[j + 1];
                weights.add(w);
                offsets.add(w == 0 ? j : (j * kernel[j] + (j + 1) * kernel[j + 1]) / w);
                j += 2;
            }
        }
    }

    /** taps on both sides plus the centre */
    private int getTapCount() {
        return weights.isEmpty() ? 0 : weights.size() * 2 - 1;
    }

    private String varyings() {
        return "varying vec2 " + name + "_coord[" + getTapCount() + "];\n";
    }

    public String createVS() {
        StringBuilder sb = new StringBuilder();
        sb.append("uniform vec2 ").append(name).append("_step;\n");
        sb.append(varyings());
        sb.append("void ").append(name).append("(vec2 texCoord) {\n");
        sb.append("  ").append(name).append("_coord[0] = texCoord;\n");
        for (int i = 1; i < offsets.size(); i++) {
            String off = name + "_step * " + glsl(offsets.get(i));
            sb.append("  ").append(name).append("_coord[").append(2 * i - 1).append("] = texCoord + ").append(off).append(";\n");
            sb.append("  ").append(name).append("_coord[").append(2 * i).append("] = texCoord - ").append(off).append(";\n");
        }
        sb.append("}\n");
        return sb.toString();
    }

    public String createFS() {
        StringBuilder sb = new StringBuilder();
        sb.append(varyings());
        sb.append("vec3 ").append(name).append("(sampler2D tex) {\n");
        sb.append("  vec3 sum = ").append(glsl(weights.get(0))).append(" * texture2D(tex, ").append(name).append("_coord[0]).rgb;\n");
        for (int i = 1; i < weights.size(); i++) {
            String w = glsl(weights.get(i));
            sb.append("  sum += ").append(w).append(" * texture2D(tex, ").append(name).append("_coord[").append(2 * i - 1).append("]).rgb;\n");
            sb.append("  sum += ").append(w).append(" * texture2D(tex, ").append(name).append("_coord[").append(2 * i).append("]).rgb;\n");
        }
        sb.append("  return sum;\n");
        sb.append("}\n");
        return sb.toString();
    }

    /** a GLSL float literal */
    private static String glsl(float v) {
        return String.format(java.util.Locale.US, "%.8f", v);
    }
}
