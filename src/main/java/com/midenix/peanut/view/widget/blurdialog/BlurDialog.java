/*
 * A DialogFragment shown with a full-screen, title-less theme, whose dialog window is dimmed to
 * 0.2. On attach it blurs the host activity's content view via Blurry, using the radius, sampling
 * and target returned by overridable hooks. On detach it removes that blur again.
 */
package com.midenix.peanut.view.widget.blurdialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midenix.peanut.view.widget.blurdialog.blur.Blurry;

/**
 * Dialog version for BlurDialog
 */
public class BlurDialog extends DialogFragment {
    /**
     * Left for subclasses to use; AbstractDialog reads color resources through it.
     */
    protected Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run in onCreate, before onCreateDialog builds the dialog, for the style and theme
        // to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setDimAmount(getDimAmount());
        return dialog;
    }

    protected float getDimAmount() {
        return .2f;
    }

    protected int radius() {
        return 25;
    }

    protected int sampling() {
        return 2;
    }

    protected ViewGroup onto() {
        return (ViewGroup) getActivity().findViewById(android.R.id.content);
    }

    @Override
    public void onAttach(Activity activity) {
        // The blur is applied before super.onAttach, so it already exists by the time the dialog
        // is built.
        Blurry.with(activity).radius(radius()).sampling(sampling()).onto(onto());
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Blurry.delete(onto());
    }

}
