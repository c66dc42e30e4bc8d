package com.selvenex.basecommon.bean;

/**
 * Facebook account of the user; LoginManager only keeps it in memory.
 */
public class FaceBookUser {
}
