package app.player;

// 定义一个枚举类，表示播放速度
public enum PlaybackSpeed {
    // 枚举常量，表示 0.25 倍速
    TIMES_SPEED_0_25("0.25x",0.25f),
    // 枚举常量，表示 0.50 倍速
    TIMES_SPEED_0_50("0.5x",0.5f),
    // 枚举常量，表示 0.75 倍速
    TIMES_SPEED_0_75("0.75x",0.75f),
    // 枚举常量，表示 1.0 倍速
    TIMES_SPEED_1_0("1.0x",1.0f),
    // 枚举常量，表示 1.25 倍速
    TIMES_SPEED_1_25("1.25x",1.25f),
    // 枚举常量，表示 1.50 倍速
    TIMES_SPEED_1_50("1.50x",1.5f),
    // 枚举常量，表示 1.75 倍速
    TIMES_SPEED_1_75("1.75x",1.75f),
    // 枚举常量，表示 2.0 倍速
    TIMES_SPEED_2_0("2.0x",2.0f);

    // 定义一个声明周期内不可变的成员变量
    public final String label;

    /**
     * Labels are not formatted the same way ("0.5x" has one decimal, "1.50x" has two), so compare
     * speed rather than label.
     */
    public final float speed;

    // 定义一个私有的构造方法，接受label和speed参数，用来为每个枚举常量指定对应的label和speed
    private PlaybackSpeed(String label,float speed) {
        this.label = label;
        this.speed = speed;
    }
}
