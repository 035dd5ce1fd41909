package com.midenix.peanut.model.bean;

/**
 * 积分任务
 */
public class TaskView {

    private int type;
    private int taskTemplateId;
    private String name;
    private String content;
    private String buttonContent;
    private int colour;
    private int status;  // 2, 3: 已完成状态
    private int currentProgress;
    private int maxProgress;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTaskTemplateId() {
        return taskTemplateId;
    }

    public void setTaskTemplateId(int taskTemplateId) {
        this.taskTemplateId = taskTemplateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getButtonContent() {
        return buttonContent;
    }

    public void setButtonContent(String buttonContent) {
        this.buttonContent = buttonContent;
    }

    public int getColour() {
        return colour;
    }

    public void setColour(int colour) {
        this.colour = colour;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }
}
