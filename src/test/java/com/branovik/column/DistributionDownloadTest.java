/*
 * Drives the news distribution and download-record endpoints over HTTP, then checks each result
 * both in the JSON response and by querying the tables directly. Tenant-side rows are read through
 * tenantRows, which runs its query inside the tenant1 data source, so the assertions can tell the
 * central database apart from the tenant one. The distribution test imports its notice through the
 * zip import first and then finds the notice id by its title, because the import is the only way
 * this test creates a notice.
 */
package com.branovik.column;

import static org.assertj.core.api.Assertions.assertThat;

import com.branovik.base.datasource.DatabaseContext;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class DistributionDownloadTest extends ApiTest {
    @Autowired
    DatabaseContext databaseContext;

    /**
     * Runs a one-column query with the given id bound, inside the tenant1 data source. The third
     * argument turns any exception it is handed into an IllegalStateException, so a failed switch
     * fails the test instead of returning rows.
     */
    private List<String> tenantRows(String sql, String id) {
        return databaseContext.switchDS("tenant1", () -> jdbc.queryForList(sql, String.class, id), e -> {
            throw new IllegalStateException(e);
        });
    }

    @Test
    void distributedNoticeLandsInTheTenantDatabaseWithItsClassificationsAndFiles() throws Exception {
        String classifyId = newsClassification();
        String fileId = "f" + classifyId;
        // The file row is inserted in the central database so the distribution has a file to copy.
        // Its id is built from the classification id, so each test run uses a new id.
        jdbc.update("INSERT INTO sys_file (ID_, FILE_NAME_, EXT_) VALUES (?, 'doc', 'pdf')", fileId);
        // The notice's file field is a JSON string nested inside the JSON list, hence the doubled
        // escaping. It points at the sys_file row inserted just above.
        importNews("d.zip", newsZip("d", "[{\"title\":\"下发" + classifyId + "\",\"type\":1,\"file\":\"[{\\\"id\\\":\\\"" + fileId + "\\\"}]\"}]"),
                classifyId, "import");
        String id = noticeId("下发" + classifyId);
        // The tenant must not hold the notice yet, so the later containsExactly shows that the
        // distribution made the copy.
        assertThat(tenantRows("SELECT TITLE_ FROM portal_news_notice WHERE ID_ = ?", id)).isEmpty();

        JsonNode result = post(ADMIN, "/portalNewsDistriRecord/v1/distributeNewNotice", Map.of("newIds", id, "tenantIds", "t1"));

        assertThat(result.get("state").asBoolean()).isTrue();
        assertThat(tenantRows("SELECT TITLE_ FROM portal_news_notice WHERE ID_ = ?", id)).containsExactly("下发" + classifyId);
        // The classification travels with the notice and keeps its tree path, which is 100, then
        // the classification id, then a trailing dot.
        assertThat(tenantRows("SELECT PATH_ FROM portal_news_tree WHERE ID_ = ?", classifyId)).containsExactly("100." + classifyId + ".");
        assertThat(tenantRows("SELECT FILE_NAME_ FROM sys_file WHERE ID_ = ?", fileId)).containsExactly("doc");
        // These checks read the first row of the record query and expect the new record there.
        JsonNode records = post(ADMIN, "/portalNewsDistriRecord/v1/query", Map.of()).get("rows");
        assertThat(records.get(0).get("newsId").asText()).isEqualTo(id);
        assertThat(records.get(0).get("tenantCode").asText()).isEqualTo("t1");
        assertThat(records.get(0).get("status").asText()).isEqualTo("success");
    }

    @Test
    void distributionNeedsNoticesAndAKnownTenant() {
        String url = "/portalNewsDistriRecord/v1/distributeNewNotice";
        // Each bad request gets its own message: no newIds, no tenantIds, and a tenant code the
        // tenant lookup cannot find. The last message names the code, here t9.
        assertThat(post(ADMIN, url, Map.of("tenantIds", "t1")).get("message").asText()).isEqualTo("下发的新闻ID不能为空");
        assertThat(post(ADMIN, url, Map.of("newIds", "x")).get("message").asText()).isEqualTo("下发的租户不能为空");
        assertThat(post(ADMIN, url, Map.of("newIds", "x", "tenantIds", "t9")).get("message").asText()).contains("租户不存在：t9");
    }

    @Test
    void downloadRecordIsStampedWithTheUserAndListedNewestFirst() {
        String newsId = unique();
        String url = "/portalNewsDownRecord/v1/";
        // Two records are saved for one fresh news id. The query must list the newest first, so
        // second.pdf comes before first.pdf.
        post(LI, url + "saveNewsDownFile", Map.of("newsId", newsId, "fileId", "f1", "fileName", "first.pdf"));
        post(LI, url + "saveNewsDownFile", Map.of("newsId", newsId, "fileId", "f2", "fileName", "second.pdf"));

        JsonNode rows = post(ADMIN, url + "query", Map.of("querys", List.of(Map.of("property", "NEWS_ID_", "value", newsId)))).get("rows");
        assertThat(rows).extracting(r -> r.get("fileName").asText()).containsExactly("second.pdf", "first.pdf");
        // The account, creator name, creator id and org are not in the request body, so the
        // service must fill them from the calling user.
        assertThat(rows.get(0).get("userAccount").asText()).isEqualTo("lisi");
        assertThat(rows.get(0).get("creator").asText()).isEqualTo("李四");
        assertThat(rows.get(0).get("createBy").asText()).isEqualTo(LI);
        assertThat(rows.get(0).get("createOrgId").asText()).isEqualTo("org2");

        // A save that carries an id updates that row instead of adding one, and it sets updateBy
        // to the new caller.
        post(ZHANG, url + "saveNewsDownFile", Map.of("id", rows.get(0).get("id").asText(), "fileName", "renamed.pdf"));
        JsonNode updated = post(ADMIN, url + "query", Map.of("querys", List.of(Map.of("property", "NEWS_ID_", "value", newsId)))).get("rows").get(0);
        assertThat(updated.get("fileName").asText()).isEqualTo("renamed.pdf");
        assertThat(updated.get("updateBy").asText()).isEqualTo(ZHANG);
    }
}
