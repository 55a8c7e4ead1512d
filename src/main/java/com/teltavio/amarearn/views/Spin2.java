package com.teltavio.amarearn.views;

import com.teltavio.amarearn.R;

/** Easy spin: the lucky spin's wheel under task type 2. */
public class Spin2 extends Spin1 {

    public Spin2() {
        taskType = 2;
        layoutId = R.layout.activity_spin2;
    }
}
