package co.telvolia.annotation.security;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.springframework.security.access.prepost.PreAuthorize;

/**
 * Authorization annotation that restricts access to users with the {@code ADMIN} role.
 */
@Retention(value = RetentionPolicy.RUNTIME)
@PreAuthorize(value = "hasRole('ADMIN')")
public @interface IsAdmin {

}
