/*
 * Wraps the fragment's view inflation as an AspectJ around-closure, so the analytics aspect
 * handling onCreateView can run the inflation when it proceeds.
 */
package com.prilavex.peiyin.callTeacher.foreigner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CallForeignerTeacherFragment$AjcClosure1 extends AroundClosure {
    public CallForeignerTeacherFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order must match the state array built in onCreateView, or these casts fail.
        return CallForeignerTeacherFragment.inflateFragmentView((CallForeignerTeacherFragment)state[0], (LayoutInflater)state[1], (ViewGroup)state[2], (Bundle)state[3], (JoinPoint) state[4]);
    }
}
