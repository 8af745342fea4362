/*
 * Starts the portal column service with Spring Boot, and MapperScan registers every MyBatis mapper
 * interface found in any dao package under com.branovik, at any depth.
 */
package com.branovik;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 门户栏目服务的启动类
 */
@SpringBootApplication
@MapperScan("com.branovik.**.dao")
public class PortalColumnApplication {

    public static void main(String[] args) {
        SpringApplication.run(PortalColumnApplication.class, args);
    }
}
