package com.xy.sdk;

/**
 * 判断接口。
 */
public interface Judge {
    /** 判断名称 */
    String getName();

    /** 开始评估 */
    void evaluate(String targetPackage, JudgeCallbackAdapter callback);

    /**
     * Called on every judge once the evaluator has a result or times out, possibly more than once.
     */
    void stop();
    /** 是否为强判断 */
    boolean isStrong();
}
