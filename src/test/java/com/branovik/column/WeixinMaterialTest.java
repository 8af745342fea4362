/*
 * Pulls official-account materials from Weixin, once through the endpoint and once through the
 * Quartz job, then counts the stored rows for each app id. Before each test the material table and
 * the HtOfficialAccounts columns are cleared and three columns are inserted, two of which share an
 * app id and secret. The job test waits on a listener for the job to finish before it reads the
 * counts.
 */
package com.branovik.column;

import static org.assertj.core.api.Assertions.assertThat;

import com.branovik.column.job.PullWeixinMaterialJobConfig;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.TriggerBuilder;
import org.quartz.listeners.JobListenerSupport;
import org.quartz.impl.matchers.KeyMatcher;
import org.springframework.beans.factory.annotation.Autowired;

class WeixinMaterialTest extends ApiTest {
    @Autowired
    Scheduler scheduler;

    @BeforeEach
    void accounts() {
        jdbc.update("DELETE FROM portal_weixin_material");
        jdbc.update("DELETE FROM sys_index_column WHERE COL_TYPE_ = 'HtOfficialAccounts'");
        column("9001", "wx_demo_app", "wx_demo_secret");
        column("9002", "wx_hr_app", "wx_hr_secret");
        // Columns 9002 and 9003 share an app id, so the hr material must still be stored only
        // once.
        column("9003", "wx_hr_app", "wx_hr_secret");
    }

    private void column(String id, String appid, String secret) {
        jdbc.update("INSERT INTO sys_index_column (ID_, NAME_, COL_TYPE_, APPID_, SECRET_) VALUES (?, '公众号', 'HtOfficialAccounts', ?, ?)", id, appid, secret);
    }

    private Map<String, Object> countsByAccount() {
        return Map.of("demo", count("wx_demo_app"), "hr", count("wx_hr_app"));
    }

    private int count(String appid) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM portal_weixin_material WHERE APPID_ = ?", Integer.class, appid);
    }

    @Test
    void pullStoresEachMaterialOnceAndListsThem() {
        JsonNode pulled = get(ADMIN, "/portalWeixinMaterial/v1/pullWeixinMaterial");
        assertThat(pulled.get("state").asBoolean()).isTrue();
        // Four materials in all: three for the demo app and one for hr. The second pull adds none.
        assertThat(pulled.get("message").asText()).contains("共4条");
        assertThat(get(ADMIN, "/portalWeixinMaterial/v1/pullWeixinMaterial").get("state").asBoolean()).isTrue();
        assertThat(countsByAccount()).isEqualTo(Map.of("demo", 3, "hr", 1));

        // With page size 3, page 2 of the 4 rows holds only the one remaining row.
        JsonNode page = post(ADMIN, "/portalWeixinMaterial/v1/listJson", Map.of("pageBean", Map.of("page", 2, "pageSize", 3)));
        assertThat(page.get("total").asInt()).isEqualTo(4);
        assertThat(page.get("rows")).hasSize(1);
    }

    @Test
    void wrongSecretAnswersWeixinsError() {
        // An extra demo column with a wrong secret makes the whole pull fail, and the message
        // carries Weixin's error text.
        column("9004", "wx_demo_app", "wrong");
        JsonNode pulled = get(ADMIN, "/portalWeixinMaterial/v1/pullWeixinMaterial");
        assertThat(pulled.get("state").asBoolean()).isFalse();
        assertThat(pulled.get("message").asText()).contains("invalid credential");
    }

    @Test
    void jobPullsTheColumnItsTriggerNamesOrElseEveryColumn() throws Exception {
        JobKey job = JobKey.jobKey(PullWeixinMaterialJobConfig.NAME);
        // The listener releases a permit each time the job finishes. tryAcquire waits up to ten
        // seconds, so the counts are read only after the run is done.
        Semaphore executed = new Semaphore(0);
        scheduler.getListenerManager().addJobListener(new JobListenerSupport() {
            public String getName() {
                return "test";
            }

            public void jobWasExecuted(JobExecutionContext context, JobExecutionException e) {
                executed.release();
            }
        }, KeyMatcher.keyEquals(job));

        // The trigger is named after column 9002, so this run pulls only that column's account.
        scheduler.scheduleJob(TriggerBuilder.newTrigger().withIdentity("9002").forJob(job).startNow().build());
        assertThat(executed.tryAcquire(10, TimeUnit.SECONDS)).isTrue();
        assertThat(countsByAccount()).isEqualTo(Map.of("demo", 0, "hr", 1));

        // Triggering the job without a named column pulls every column. The demo rows are added,
        // and hr stays at 1.
        scheduler.triggerJob(job);
        assertThat(executed.tryAcquire(10, TimeUnit.SECONDS)).isTrue();
        assertThat(countsByAccount()).isEqualTo(Map.of("demo", 3, "hr", 1));
        // The scheduler is a shared bean, so the listener is removed to keep it from counting
        // later runs.
        scheduler.getListenerManager().removeJobListener("test");
    }
}
