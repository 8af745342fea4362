/*
 * Registers a Quartz job and its cron trigger. Both share the identity in NAME, and the trigger
 * finds the job through the injected JobDetail bean.
 */
package com.branovik.column.job;

import org.quartz.CronScheduleBuilder;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 按配置项 weixin.pull-cron 定时拉取全部公众号栏目的素材（定时器名称不是栏目 id）
 */
@Configuration
public class PullWeixinMaterialJobConfig {
    public static final String NAME = "pullWeixinMaterial";

    @Bean
    public JobDetail pullWeixinMaterialJobDetail() {
        // storeDurably keeps the job in the scheduler even while no trigger points at it.
        return JobBuilder.newJob(PullWeixinMaterialJob.class).withIdentity(NAME).storeDurably().build();
    }

    @Bean
    public Trigger pullWeixinMaterialTrigger(JobDetail pullWeixinMaterialJobDetail, @Value("${weixin.pull-cron}") String cron) {
        return TriggerBuilder.newTrigger().forJob(pullWeixinMaterialJobDetail).withIdentity(NAME)
                .withSchedule(CronScheduleBuilder.cronSchedule(cron)).build();
    }
}
