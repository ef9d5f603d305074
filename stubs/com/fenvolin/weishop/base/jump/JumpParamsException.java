package com.fenvolin.weishop.base.jump;

/**
 * Stand-in for the host's error of a jump whose parameters are wrong.
 */
public class JumpParamsException extends Exception {
}
