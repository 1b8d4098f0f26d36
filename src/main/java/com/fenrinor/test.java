package com.fenrinor;

/** start_lesson holds a field of this type and calls nothing on it. */
public class test {
}
