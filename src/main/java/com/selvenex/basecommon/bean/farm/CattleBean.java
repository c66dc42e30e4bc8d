package com.selvenex.basecommon.bean.farm;

/**
 * A head of cattle, the payload of CattleMessage.
 */
public class CattleBean {
}
