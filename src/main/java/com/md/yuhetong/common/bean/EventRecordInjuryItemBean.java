package com.md.yuhetong.common.bean;

/**
 * 赛事纪录员列表Item
 */
public class EventRecordInjuryItemBean {
}
