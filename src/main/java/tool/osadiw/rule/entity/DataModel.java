package tool.osadiw.rule.entity;

public class DataModel {
}
